/*
 * Runs a filtered vegetable menu query under PageHelper paging and returns the page it produced.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.VegetableMenu;
import com.jalvilin.mybatisplugs.mapper.VegetableMenuMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.VegetableMenuService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 蔬菜目录 服务实现类
 * </p>
 */
@Service
public class VegetableMenuServiceImpl extends BaseServiceImpl<VegetableMenuMapper, VegetableMenu> implements VegetableMenuService {

	@Override
	public Pages<VegetableMenu> pageVO(Page<VegetableMenu> page, Wrapper<VegetableMenu> vegetableMenuWrapper) {

		// The page number, size and ordering are taken from the requested page. The startPage call
		// must come right before the query it should limit.
		Page returnPage =	PageHelper.startPage(page.getPageNum(),page.getPageSize(),page.getOrderBy());
		// PageHelper fills returnPage with the results of the next query
		list(vegetableMenuWrapper);

		// The query's rows come from the page object filled by PageHelper, not from the return
		// value of list.
		return new Pages<>(returnPage);
	}
}
