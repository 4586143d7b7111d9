package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.NewsData;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

/**
 * 新闻列表 服务类
 */
public interface NewsDataService extends IBaseService<NewsData> {

    /**
     * 分页查询信息详情
     * @param page
     * @return
     */
    Pages<NewsData> pageNews(Page<NewsData> page, Wrapper<NewsData> wrapper);
}
