package com.jalvilin.mybatisplugs.plugin.dialect;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.session.RowBounds;

/**
 * Per-database SQL builder for paging: one count query and one page query from a BoundSql.
 */
public interface Dialect {


    /* -----生成  sql------- */

    /**
     * 获取 select count(*) sql
     * @param boundSql
     * @return
     */
    String getCountSql(BoundSql boundSql);

    /**
     * 获取分页sql
     * @param boundSql
     * @param rowBounds
     * @return
     */
    String getPageSql(BoundSql boundSql, RowBounds rowBounds);

}
