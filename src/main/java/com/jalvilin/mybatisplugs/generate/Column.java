package com.jalvilin.mybatisplugs.generate;

import lombok.Data;

/**
 * 表字段: 列名, 备注, Java 类型
 */
@Data
public class Column {
    private String columnName;
    private String columnComment;
    private String columnType;
}
