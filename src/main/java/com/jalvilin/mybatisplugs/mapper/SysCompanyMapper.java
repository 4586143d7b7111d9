/*
 * Mapper for SysCompany entities that adds a list query which returns view objects.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysCompany;
import com.jalvilin.mybatisplugs.entity.vo.SysCompanyVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公司信息表 Mapper 接口
 * </p>
 */
public interface SysCompanyMapper extends BaseMapper<SysCompany> {

    /**
     * The argument is bound as vo, so the SQL reads its fields as vo.field; results map to
     * SysCompanyVO.
     */
    List<SysCompanyVO> selectVOList(@Param("vo") SysCompanyVO vo);

}
