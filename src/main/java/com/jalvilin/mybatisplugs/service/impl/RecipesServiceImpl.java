package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.Recipes;
import com.jalvilin.mybatisplugs.mapper.RecipesMapper;
import com.jalvilin.mybatisplugs.service.RecipesService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 菜谱表 服务实现类
 * </p>
 */
@Service
public class RecipesServiceImpl extends BaseServiceImpl<RecipesMapper, Recipes> implements RecipesService {

}
