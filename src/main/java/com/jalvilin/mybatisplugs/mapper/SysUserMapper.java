/*
 * Mapper for SysUser entities that adds a list query which returns user view objects.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.vo.SysUserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户表 Mapper 接口
 * </p>
 */
public interface SysUserMapper extends BaseMapper<SysUser> {

    /**
     * The argument is bound as vo, so its fields appear to the SQL as vo.field.
     */
    List<SysUserVO> selectVOList(@Param("vo") SysUserVO vo);

}
