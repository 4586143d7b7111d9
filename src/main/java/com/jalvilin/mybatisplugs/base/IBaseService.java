/*
 * Generic CRUD contract for one entity type, covering insert, id- and wrapper-based update and
 * delete, lookup, listing, paging, counting, batch insert and batch update; BaseServiceImpl
 * implements it over a BaseMapper.
 */
package com.jalvilin.mybatisplugs.base;

import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

import java.io.Serializable;
import java.util.List;

public interface IBaseService<T> {

    T insert(T entity);
    int deleteById(Serializable id);

    int updateById(T bean);

    int update(T entity, Wrapper<T> wrapper);

    T getById(Serializable id);

    List<T> list(Wrapper<T> wrapper);

    Pages<T> page(Page<T> page, Wrapper<T> wrapper);

    int selectCount(Wrapper<T> wrapper);

    int saveBatch(List<T> entityList);

    int updateBatchById(List<T> entityList);

    int delete(Wrapper<T> wrapper);
}
