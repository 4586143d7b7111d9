/*
 * Mapper for TPurchaseItem entities that adds one list query which returns purchase item view
 * objects.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TPurchaseItem;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 进货订单表 Mapper 接口
 * </p>
 */
public interface TPurchaseItemMapper extends BaseMapper<TPurchaseItem> {

    /**
     * The filter object is bound as vo, so the SQL reads its fields as vo.field; rows map to
     * TPurchaseItemVO.
     */
    List<TPurchaseItemVO> selectVOList(@Param("vo") TPurchaseItemVO vo);

}
