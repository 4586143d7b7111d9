/*
 * Delete statement templates for String.format; for example t_sales, id, id gives DELETE FROM
 * t_sales WHERE id = #{id}, leaving #{id} for MyBatis to bind.
 */
package com.jalvilin.mybatisplugs.enums;

/**
 * SQL 模板: 参数依次为表名, 主键列名, 主键参数名
 */
public enum CreateSqlEnum {
    DELETE_BY_ID("DELETE FROM %s WHERE %s = #{%s}"),
    DELETE_LOGIC_BY_ID("UPDATE %s SET deleted = 1 WHERE %s = #{%s}");

    private final String sql;

    CreateSqlEnum(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
