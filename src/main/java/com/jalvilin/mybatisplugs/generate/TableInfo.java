/*
 * Holds one table's name, remark and columns and derives entity names from the name; sys_dept
 * gives SysDept and sysDept, and since input is lower-cased first, SYS_DEPT gives the same.
 */
package com.jalvilin.mybatisplugs.generate;

import com.jalvilin.mybatisplugs.commons.utils.LineHumpUtil;

import java.util.List;

import lombok.Data;

/**
 * 表信息: 表名, 备注, 字段; 实体名由表名转换 (t_record -> TRecord, tRecord)
 */
@Data
public class TableInfo {
    private String tableName;
    private String tableRemark;
    private List<Column> columnList;

    public String getBigEntityName() {
        return LineHumpUtil.lineToBigHump(tableName);
    }

    public String getSmallEntityName() {
        return LineHumpUtil.lineToHump(tableName);
    }
}
