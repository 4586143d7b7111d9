package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.vo.SysUserVO;
import com.jalvilin.mybatisplugs.mapper.SysUserMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysUserService;
import com.github.pagehelper.Page;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 用户表 服务实现类
 * </p>
 */
@Service
public class SysUserServiceImpl extends BaseServiceImpl<SysUserMapper, SysUser> implements SysUserService {

    @Override
    public Pages<SysUserVO> pageVO(Page<SysUserVO> page, SysUserVO sysUserVO) {
        return pageOf(page, () -> baseMapper.selectVOList(sysUserVO));
    }

    @Override
    public Pages<SysUserVO> pageGroupVO(Page<SysUserVO> page, SysUserVO sysUserVO) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public ResultReturn insertUser(SysUserVO sysUserVO) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public void uploadHeadPhoto(String userId, MultipartFile file) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public String previewHeadPhoto(Long userId) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public ResultReturn appLogin(String username, String password) {
        throw new UnsupportedOperationException("not written yet");
    }
}
