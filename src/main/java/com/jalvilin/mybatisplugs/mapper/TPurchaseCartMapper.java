/*
 * Mapper for TPurchaseCart entities that adds two view-object queries: one filtered by a vo and
 * one by an id array.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TPurchaseCart;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseCartVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 进货购物车表 Mapper 接口
 * </p>
 */
public interface TPurchaseCartMapper extends BaseMapper<TPurchaseCart> {

    /**
     * The argument is bound as vo, so its fields appear to the SQL as vo.field.
     */
    List<TPurchaseCartVO> selectVOList(@Param("vo") TPurchaseCartVO vo);

    /**
     * The Long array is bound as ids and passed whole to the mapped SQL.
     */
    List<TPurchaseCartVO> selectVOListByIds(@Param("ids") Long[] ids);

}
