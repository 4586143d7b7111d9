package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.SysResource;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.dto.MenuDTO;
import com.jalvilin.mybatisplugs.entity.vo.SysResourceVO;
import com.jalvilin.mybatisplugs.mapper.SysResourceMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysResourceService;
import com.github.pagehelper.Page;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台资源表 服务实现类
 * </p>
 */
@Service
public class SysResourceServiceImpl extends BaseServiceImpl<SysResourceMapper, SysResource> implements SysResourceService {

    @Override
    public Pages<SysResourceVO> pageVO(Page<SysResourceVO> page, SysResourceVO sysResourceVO) {
        return pageOf(page, () -> baseMapper.selectVOList(sysResourceVO));
    }

    @Override
    public SysResource addResource(SysResource sysResource) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public List<SysResource> getUserSysResource(SysUser user) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public List<MenuDTO> getMenuList(SysResource selectResource, Account account) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public int updateResourceById(SysResource sysResource, Account account) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public List<MenuDTO> getMenuVOList(SysResourceVO sysResourceVO) {
        throw new UnsupportedOperationException("not written yet");
    }
}
