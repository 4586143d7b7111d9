/*
 * Default dialect: count SQL comes from CountSqlParser, and page SQL appends a MySQL-style "LIMIT
 * offset,size" clause to the trimmed statement.
 */
package com.jalvilin.mybatisplugs.plugin.dialect.instance;

import com.jalvilin.mybatisplugs.commons.sql.Page;
import com.jalvilin.mybatisplugs.plugin.dialect.Dialect;
import com.jalvilin.mybatisplugs.plugin.parser.CountSqlParser;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.session.RowBounds;

public class DefaultDialect implements Dialect {

    /**
     * 获取 SQL COUNT 查询语句
     */
    @Override
    public String getCountSql(BoundSql boundSql) {
        return CountSqlParser.getSmartCountSql(boundSql.getSql());
    }


    /**
     * 获取分页 SQL 查询语句
     */
    @Override
    public String getPageSql(BoundSql boundSql, RowBounds rowBounds) {
        // rowBounds must be a Page; any other RowBounds throws ClassCastException.
        Page pageInfo = (Page) rowBounds;
        int currentPage = pageInfo.getPageNum();
        int pageSize = pageInfo.getPageSize();
        // Pages are numbered from 1: page 3 with size 10 gives offset 20 and "LIMIT 20,10"; page 0
        // would give a negative offset.
        int offset = (currentPage - 1) * pageSize;
        return boundSql.getSql().trim() + " LIMIT " + offset + "," + pageSize;
    }
}
