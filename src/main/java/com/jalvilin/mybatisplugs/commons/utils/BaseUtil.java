/*
 * Turns a collection into the body of a SQL IN list; for [3, "a'b"] it returns 3,'a''b'.
 */
package com.jalvilin.mybatisplugs.commons.utils;

import java.util.Collection;
import java.util.StringJoiner;

/**
 * 基础工具
 */
public class BaseUtil {

    /**
     * 拼接 IN 列表: 数字原样, 字符串加单引号并转义
     */
    public static String join(Collection<?> list) {
        StringJoiner joiner = new StringJoiner(",");
        for (Object o : list) {
            if (o instanceof Number) {
                joiner.add(o.toString());
            } else {
                // Non-numbers, null included, go through String.valueOf, so null becomes 'null';
                // backslashes are doubled before quotes are, and an empty collection returns an
                // empty string.
                joiner.add("'" + String.valueOf(o).replace("\\", "\\\\").replace("'", "''") + "'");
            }
        }
        return joiner.toString();
    }
}
