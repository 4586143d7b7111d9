/*
 * Mapper for SysResource entities that adds three list queries: two filtered by a view object and
 * one keyed by a user id.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysResource;
import com.jalvilin.mybatisplugs.entity.vo.SysResourceVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 菜单、按钮资源表 Mapper 接口
 * </p>
 */
public interface SysResourceMapper extends BaseMapper<SysResource> {

    /**
     * The argument is bound as vo and returns view objects.
     */
    List<SysResourceVO> selectVOList(@Param("vo") SysResourceVO vo);

    /**
     * This takes the same vo binding as selectVOList but runs under a separate statement name.
     */
    List<SysResourceVO> selectVOByRoleList(@Param("vo") SysResourceVO vo);

    /**
     * The user id is bound as userId, and results are SysResource entities rather than view
     * objects.
     */
    List<SysResource> selectHaveAuthListList(@Param("userId") Long userId);

}
