/*
 * MySQL dialect: counts via CountSqlParser and pages by adding "LIMIT offset,size" after the
 * trimmed SQL, with the same arithmetic as DefaultDialect.
 */
package com.jalvilin.mybatisplugs.plugin.dialect.instance;

import com.jalvilin.mybatisplugs.commons.sql.Page;
import com.jalvilin.mybatisplugs.plugin.dialect.Dialect;
import com.jalvilin.mybatisplugs.plugin.parser.CountSqlParser;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.session.RowBounds;

public class MysqlDialect implements Dialect {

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
        // Throws ClassCastException unless the RowBounds passed in is a Page.
        Page pageInfo = (Page) rowBounds;
        int currentPage = pageInfo.getPageNum();
        int pageSize = pageInfo.getPageSize();
        // Page 1 of size 20 gives offset 0 and "LIMIT 0,20"; page 2 gives "LIMIT 20,20".
        int offset = (currentPage - 1) * pageSize;
        return boundSql.getSql().trim() + " LIMIT " + offset + "," + pageSize;
    }
}
