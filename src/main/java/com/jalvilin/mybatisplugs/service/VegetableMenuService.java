/*
 * Adds one paged query to the base VegetableMenu service.
 */
package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.VegetableMenu;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

/**
 * 生鲜菜谱 服务类
 */
public interface VegetableMenuService extends IBaseService<VegetableMenu> {

    /**
     * Takes its filter as a Wrapper rather than a VO, and returns the project's Pages wrapper.
     */
    Pages<VegetableMenu> pageVO(Page<VegetableMenu> page, Wrapper<VegetableMenu> wrapper);
}
