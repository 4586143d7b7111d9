/*
 * Declares tranSql, which maps SQL text to new SQL using a MyBatis MetaObject.
 */
package com.jalvilin.mybatisplugs.plugin.parser;

import org.apache.ibatis.reflection.MetaObject;

public interface SqlParser {
    String tranSql(MetaObject metaObject, String sql);
}
