/*
 * Mapper for NewsData entities that declares nothing beyond what BaseMapper declares.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.NewsData;

public interface NewsDataMapper extends BaseMapper<NewsData> {
}
