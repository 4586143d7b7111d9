/*
 * Serves company records, adding a paged query of company view objects on top of the shared base
 * service.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.SysCompany;
import com.jalvilin.mybatisplugs.entity.vo.SysCompanyVO;
import com.jalvilin.mybatisplugs.mapper.SysCompanyMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.SysCompanyService;
import com.github.pagehelper.Page;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 企业信息表 服务实现类
 * </p>
 */
@Service
public class SysCompanyServiceImpl extends BaseServiceImpl<SysCompanyMapper, SysCompany> implements SysCompanyService {

    @Override
    public Pages<SysCompanyVO> pageVO(Page<SysCompanyVO> page, SysCompanyVO sysCompanyVO) {
        // The query is passed as a lambda, so it runs only when pageOf calls it, not when pageVO
        // is entered.
        return pageOf(page, () -> baseMapper.selectVOList(sysCompanyVO));
    }
}
