/*
 * Mapper for VegetableMenu entities that declares nothing beyond what BaseMapper declares.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.VegetableMenu;

public interface VegetableMenuMapper extends BaseMapper<VegetableMenu> {
}
