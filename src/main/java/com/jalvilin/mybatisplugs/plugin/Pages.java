/*
 * Copies the paging numbers and rows out of a PageHelper Page into a plain bean; rows becomes a
 * new ArrayList, so it no longer shares the Page list object.
 */
package com.jalvilin.mybatisplugs.plugin;

import com.github.pagehelper.Page;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分页结果: 当前页数据与页码, 每页条数, 总条数, 总页数
 */
@Data
public class Pages<T> {
    private int pageNum;
    private int pageSize;
    private long total;
    private int pages;
    private List<T> rows;

    public Pages(Page<T> page) {
        this.pageNum = page.getPageNum();
        this.pageSize = page.getPageSize();
        this.total = page.getTotal();
        this.pages = page.getPages();
        this.rows = new ArrayList<>(page.getResult());
    }
}
