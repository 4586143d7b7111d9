/*
 * MyBatis mapper for FoodList entities that adds one list query, which takes a Long bound as the
 * named parameter id.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.FoodList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FoodListMapper extends BaseMapper<FoodList> {
    List<FoodList> selectListFood(@Param("id") Long id);
}
