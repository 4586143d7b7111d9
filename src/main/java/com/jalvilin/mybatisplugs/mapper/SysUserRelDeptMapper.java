/*
 * Mapper for SysUserRelDept entities that adds a lookup of user and department link view objects
 * for several users at once.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysUserRelDept;
import com.jalvilin.mybatisplugs.entity.vo.SysUserRelDeptVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户与部门关联表 Mapper 接口
 * </p>
 */
public interface SysUserRelDeptMapper extends BaseMapper<SysUserRelDept> {

    /**
     * The whole id list is bound as userIds and goes to the mapped SQL as one collection.
     */
    List<SysUserRelDeptVO> listVOByUsers(@Param("userIds") List<Long> userIds);

}
