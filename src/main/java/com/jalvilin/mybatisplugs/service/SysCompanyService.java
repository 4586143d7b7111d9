package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysCompany;
import com.jalvilin.mybatisplugs.entity.vo.SysCompanyVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 企业海事信息表 服务类
 */
public interface SysCompanyService extends IBaseService<SysCompany> {


    /**
     * 企业信息分页查询
     * @param page
     * @param sysCompanyVO
     */
    Pages<SysCompanyVO> pageVO(Page<SysCompanyVO> page, @Param("vo") SysCompanyVO sysCompanyVO);
}
