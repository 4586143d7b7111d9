/*
 * Implements SqlParser with a tranSql that ignores both arguments and returns null for every
 * input.
 */
package com.jalvilin.mybatisplugs.plugin.pageutil;

import com.jalvilin.mybatisplugs.plugin.parser.SqlParser;

import org.apache.ibatis.reflection.MetaObject;

public class PageCountParser implements SqlParser {
    @Override
    public String tranSql(MetaObject metaObject, String sql) {
        return null;
    }
}
