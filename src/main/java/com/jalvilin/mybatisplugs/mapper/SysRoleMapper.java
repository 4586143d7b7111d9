/*
 * Mapper for SysRole entities that adds a list query which returns role view objects.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysRole;
import com.jalvilin.mybatisplugs.entity.vo.SysRoleVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 角色表 Mapper 接口
 * </p>
 */
public interface SysRoleMapper extends BaseMapper<SysRole> {

    /**
     * The argument is bound as vo, so its fields appear to the SQL as vo.field.
     */
    List<SysRoleVO> selectVOList(@Param("vo") SysRoleVO vo);

}
