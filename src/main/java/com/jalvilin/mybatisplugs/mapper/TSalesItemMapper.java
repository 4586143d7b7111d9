/*
 * Mapper for TSalesItem entities that adds a list query which returns sales item view objects.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TSalesItem;
import com.jalvilin.mybatisplugs.entity.vo.TSalesItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 销售订单表 Mapper 接口
 * </p>
 */
public interface TSalesItemMapper extends BaseMapper<TSalesItem> {

    /**
     * The argument is bound as vo, so the SQL reads its fields as vo.field; rows map to
     * TSalesItemVO.
     */
    List<TSalesItemVO> selectVOList(@Param("vo") TSalesItemVO vo);

}
