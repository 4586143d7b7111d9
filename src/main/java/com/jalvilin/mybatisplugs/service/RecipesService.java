package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.Recipes;

/**
 * 菜谱表 服务类
 */
public interface RecipesService extends IBaseService<Recipes> {

}
