/*
 * Mapper for Recipes entities that declares nothing beyond what BaseMapper declares.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.Recipes;

public interface RecipesMapper extends BaseMapper<Recipes> {
}
