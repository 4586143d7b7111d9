/*
 * Mapper for SysDept entities that adds a list query which returns department view objects.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysDept;
import com.jalvilin.mybatisplugs.entity.vo.SysDeptVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 部门表 Mapper 接口
 * </p>
 */
public interface SysDeptMapper extends BaseMapper<SysDept> {

    /**
     * The argument is bound as vo and doubles as the query criteria; rows map to SysDeptVO.
     */
    List<SysDeptVO> selectVOList(@Param("vo") SysDeptVO vo);

}
