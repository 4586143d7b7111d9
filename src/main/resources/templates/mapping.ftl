<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${package_name}.mapper.${table_name}Mapper">

    <resultMap id="BaseResultMap" type="${package_name}.entity.${table_name}">
<#list columnList as column>
<#if column.columnName == "id">
        <id column="${column.columnName}" property="${column.fieldName}"/>
<#else>
        <result column="${column.columnName}" property="${column.fieldName}"/>
</#if>
</#list>
    </resultMap>

    <sql id="Base_Column_List">
        <#list columnList as column>${column.columnName}<#sep>, </#list>
    </sql>

</mapper>
