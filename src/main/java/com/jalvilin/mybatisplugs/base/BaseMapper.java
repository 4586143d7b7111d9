/*
 * MyBatis mapper contract whose SQL is generated at run time by the BaseSqlProvider method named
 * in each annotation. Id-based calls receive the table name explicitly. Wrapper calls carry the
 * entity class inside the wrapper, and batch calls pass it as the clazz parameter. The @Param
 * names are the keys under which the provider and the generated SQL see the arguments, so they
 * must match what the provider reads.
 */
package com.jalvilin.mybatisplugs.base;

import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.commons.utils.BaseSqlProvider;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.session.RowBounds;

public interface BaseMapper<T> {

    @InsertProvider(type = BaseSqlProvider.class, method = "addEntity")
    int addEntity(T entity);

    @InsertProvider(type = BaseSqlProvider.class, method = "saveBatch")
    int saveBatch(@Param(value = "list") Collection<T> list, @Param(value = "clazz") Class clazz);

    @SelectProvider(type = BaseSqlProvider.class, method = "getById")
    T getById(String tableName, Serializable id);

    @UpdateProvider(type = BaseSqlProvider.class, method = "updateById")
    int updateById(@Param(value = "tableName") String tableName, @Param(value = "bean") T bean);

    @SelectProvider(type = BaseSqlProvider.class, method = "list")
    List<T> list(Wrapper<T> wrapper);

    /**
     * MyBatis consumes the RowBounds argument itself for row limiting, so only the wrapper is
     * exposed to the provider by name.
     */
    @SelectProvider(type = BaseSqlProvider.class, method = "pageQuery")
    List<T> pageQuery(RowBounds rowBounds,@Param(value = "wrapper") Wrapper wrapper);

    @UpdateProvider(type = BaseSqlProvider.class, method = "update")
    int update(@Param(value = "bean") T bean,@Param(value = "wrapper") Wrapper<T> wrapper);

    @SelectProvider(type = BaseSqlProvider.class, method = "selectCount")
    int selectCount(Wrapper<T> wrapper);

    @DeleteProvider(type = BaseSqlProvider.class, method = "deleteById")
    int deleteById(@Param(value = "tableName") String tableName,@Param(value = "id") Serializable id);

    /**
     * Logical deletion is issued as an UPDATE statement, so it changes rows rather than removing
     * them.
     */
    @UpdateProvider(type = BaseSqlProvider.class, method = "deleteByIdLogic")
    int deleteByIdLogic(@Param(value = "tableName") String tableName,@Param(value = "id") Serializable id);


    @DeleteProvider(type = BaseSqlProvider.class, method = "deleteByIds")
    int deleteByIds(@Param(value = "tableName") String tableName,@Param(value = "wrapper") Wrapper<T> wrapper);

    @UpdateProvider(type = BaseSqlProvider.class, method = "updateBatchById")
    int updateBatchById(@Param(value = "list") List<T> list, @Param(value = "clazz") Class<T> clazz);

}
