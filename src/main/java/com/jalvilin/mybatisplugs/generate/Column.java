package com.jalvilin.mybatisplugs.generate;

import com.jalvilin.mybatisplugs.commons.utils.LineHumpUtil;

import lombok.Data;

/**
 * 表字段: 列名, 备注, Java 类型
 */
@Data
public class Column {
    private String columnName;
    private String columnComment;
    private String columnType;

    /**
     * 实体字段名: record_no -> recordNo
     */
    public String getFieldName() {
        return LineHumpUtil.lineToHump(columnName);
    }
}
