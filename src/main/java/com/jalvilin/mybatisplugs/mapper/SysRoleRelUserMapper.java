/*
 * Mapper for SysRoleRelUser entities that adds a view-object list query over the role and user
 * link rows.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysRoleRelUser;
import com.jalvilin.mybatisplugs.entity.vo.SysRoleRelUserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 角色与用户关联表 Mapper 接口
 * </p>
 */
public interface SysRoleRelUserMapper extends BaseMapper<SysRoleRelUser> {

    /**
     * The filter object is bound as vo, so the SQL reads its fields as vo.field; rows map to
     * SysRoleRelUserVO.
     */
    List<SysRoleRelUserVO> selectVOList(@Param("vo") SysRoleRelUserVO vo);

}
