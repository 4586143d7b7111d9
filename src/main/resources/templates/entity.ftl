package ${package_name}.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
<#assign types = columnList?map(c -> c.columnType)>
<#if types?seq_contains("BigDecimal") || types?seq_contains("Date")>

</#if>
<#if types?seq_contains("BigDecimal")>
import java.math.BigDecimal;
</#if>
<#if types?seq_contains("Date")>
import java.util.Date;
</#if>

<#if table_annotation?has_content>
/**
 * ${table_annotation}
 */
</#if>
@Data
public class ${table_name} {
<#list columnList as column>
<#if column.columnComment?has_content>
    /**
     * ${column.columnComment}
     */
</#if>
<#if column.columnName == "id">
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
</#if>
    private ${column.columnType} ${column.fieldName};
</#list>
}
