/*
 * Builds MyBatis provider SQL strings, either from an entity's own non-static fields that lack
 * @Exclude or from the conditions, selected columns, order and limit held in a Wrapper. Insert and
 * update values are emitted as #{...} placeholders, so MyBatis binds the values and the text
 * carries only names. Most table names come from the entity's simple class name passed through
 * LineHumpUtil.humpToLine, but the delete methods use the map's tableName as given. Batch methods
 * read "clazz" and "list" from the parameter map and index placeholders by list position. Each
 * method builds its own SQL instance, so calls share no state through the inherited SQL.
 */
package com.jalvilin.mybatisplugs.commons.utils;

import com.jalvilin.mybatisplugs.commons.annotation.Exclude;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.enums.CreateSqlEnum;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.jdbc.SQL;

/**
 * <p>
 *  自定义sql语句
 * </p>
 */
public class BaseSqlProvider<T> extends SQL {


    @Options
    public String addEntity(@Param("entity") T entity) {
        Class clazz = entity.getClass();
        String tableName = clazz.getSimpleName();

        final String realTableName = LineHumpUtil.humpToLine(tableName);

        // The anonymous SQL subclass runs INSERT_INTO and VALUES in its instance initializer, and
        // toString renders the finished INSERT. It pairs each column from getFields with a
        // placeholder named after the Java field.
        return new SQL() {
            {
                INSERT_INTO(realTableName);
                List<Field> fields = getFields(clazz);
                for (Field field : fields) {
                    field.setAccessible(true);
                    String column = field.getName();

                    VALUES(LineHumpUtil.humpToLine(column), "#{" + column + "}");
                }
            }
        }.toString();
    }


    @Options
    public String saveBatch(Map map) {

        // The map must hold the entity Class under "clazz" and the rows under "list". Only the
        // list's size is used here, because the values are bound later through list[i]
        // placeholders.
        Class clazz = (Class) map.get("clazz");

        Collection<T> list = (Collection<T>) map.get("list");

        StringBuilder sb = new StringBuilder();

        String tableName = clazz.getSimpleName();

        final String realTableName = LineHumpUtil.humpToLine(tableName);

        sb.append("INSERT INTO  " + realTableName + " ( ");

        List<Field> fields = getFields(clazz);

        // MessageFormat pattern: '{' is a literal brace, {0} is the row index, passed as text so 1000 stays 1000
        StringBuilder pattern = new StringBuilder("(");

        for (Field field : fields) {
            field.setAccessible(true);
            String column = field.getName();
            sb.append(LineHumpUtil.humpToLine(column) + " ,");
            pattern.append("#'{'list[{0}].").append(column).append("},");
        }

        // This removes the comma after the last column. The space before it stays, and " ) "
        // closes the column list.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(" ) ");

        sb.append("VALUES ");

        // Trimming the trailing comma and adding ")" makes one row template. For fields id and
        // name it gives (#'{'list[{0}].id},#'{'list[{0}].name}), which formats with "0" to
        // (#{list[0].id},#{list[0].name}).
        pattern.deleteCharAt(pattern.length() - 1);

        pattern.append(")");

        MessageFormat messageFormat = new MessageFormat(pattern.toString());

        // One formatted tuple is added per element, and tuples are separated by commas except
        // after the last. An empty list leaves the statement ending in "VALUES ".
        for (int i = 0; i < list.size(); i++) {
            sb.append(messageFormat.format(new Object[]{String.valueOf(i)}));

            if (i < list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Options
    public String updateBatchById(Map map) {

        Class clazz = (Class) map.get("clazz");

        Collection<T> list = (Collection<T>) map.get("list");

        StringBuilder sb = new StringBuilder();

        String tableName = clazz.getSimpleName();

        final String realTableName = LineHumpUtil.humpToLine(tableName);

        // Holds the fields that have a usable value in at least one row. Because it is a HashSet,
        // the order of the SET clauses is unspecified.
        Set<String> columnSet = new HashSet<>();

        List<Field> fields = getFields(clazz);

        try {
            for (Field field : fields) {

                field.setAccessible(true);

                for (T t : list) {
                    // A value counts only if it is non-null and its toString is not blank, so a
                    // field holding "  " in every row is left out. The break means one such row is
                    // enough.
                    if (null != field.get(t) && StringUtils.isNotBlank(field.get(t).toString())) {

                        columnSet.add(field.getName());
                        break;
                    }
                }
            }
        } catch (Exception e) {

            throw new RuntimeException("object transfer exception" + e.getMessage());
        }

        if (CollectionUtils.isEmpty(columnSet)) {

            throw new RuntimeException("nothing to update");
        }

        sb.append(" UPDATE   " + realTableName + "  ");

        try {
            int index = 0;
            // Each column becomes "col = CASE id WHEN ... THEN ... ELSE col END". Rows that get no
            // WHEN branch keep the stored value. The first column is prefixed with SET and later
            // ones with a comma.
            for (String column : columnSet) {

                if (index == 0) {

                    sb.append(" SET ").append(LineHumpUtil.humpToLine(column)).append(" = CASE id ");

                    // The row counter advances for every element, even those appendUpdateWhen
                    // skips. This keeps each placeholder's index equal to the element's position
                    // in the list.
                    int row = 0;
                    for (T t : list) {
                        appendUpdateWhen(column, t, row, sb);
                        row++;
                    }

                    sb.append(" ELSE ").append(LineHumpUtil.humpToLine(column)).append(" END ");
                } else {
                    sb.append(" , ").append(LineHumpUtil.humpToLine(column)).append(" = CASE id ");

                    int row = 0;
                    for (T t : list) {
                        appendUpdateWhen(column, t, row, sb);
                        row++;
                    }

                    sb.append(" ELSE ").append(LineHumpUtil.humpToLine(column)).append(" END ");

                }
                index++;
            }
        } catch (Exception e) {

            throw new RuntimeException(" object Field exception " + e.getMessage());

        }

        StringBuffer idSb = new StringBuffer();

        try {
            int row = 0;
            for (T t : list) {
                // getDeclaredField looks only at the runtime class's own fields. An id declared in
                // a superclass raises NoSuchFieldException, which is rethrown as a
                // RuntimeException.
                Field fieldId = t.getClass().getDeclaredField("id");
                fieldId.setAccessible(true);
                Object objId = fieldId.get(t);
                if (objId != null) {
                    idSb.append("#{list[").append(row).append("].id}").append(",");
                }
                row++;
            }
        } catch (Exception e) {

            throw new RuntimeException("ID IN EXCEPTION" + e.getMessage());
        }


        // Only rows with a non-null id are listed, and the last character of idSb is cut off to
        // drop the trailing comma. For ids in rows 0 and 2 the clause is WHERE id IN (
        // #{list[0].id},#{list[2].id}).
        if (idSb.length() > 0) {
            String ids = idSb.toString().substring(0, idSb.length() - 1);
            sb.append(" WHERE id  IN ( " + ids + ")");
        }
        return sb.toString();
    }

    /**
     * Appends one WHEN branch for row index. It does so only when the field value and the id are
     * both non-null and the value is a Long, Integer, String, Date or BigDecimal. For index 2 and
     * column name the text is " WHEN #{list[2].id} THEN   #{list[2].name} ".
     */
    private void appendUpdateWhen(String column, T t, int index, StringBuilder sb) {

        try {
            Field field = t.getClass().getDeclaredField(column);
            field.setAccessible(true);
            Object obj = field.get(t);

            if (null == obj) {
                return;
            }

            Field fieldId = t.getClass().getDeclaredField("id");
            fieldId.setAccessible(true);
            Object objId = fieldId.get(t);

            if (objId == null) {
                return;
            }

            if (obj instanceof Long || obj instanceof Integer || obj instanceof String
                    || obj instanceof Date || obj instanceof BigDecimal) {

                sb.append(" WHEN #{list[").append(index).append("].id} THEN   #{list[")
                        .append(index).append("].").append(column).append("} ");
            }
        } catch (Exception e) {

            throw new RuntimeException(" getUpdateSet exception  " + e.getMessage());
        }
    }

    /**
     * Same checks as appendUpdateWhen, but it writes literal values instead of placeholders.
     * Numbers are written bare. Strings are quoted with single quotes doubled, so O'Neil becomes
     * 'O''Neil'. A Date is written as its toString inside quotes.
     */
    public void getUpdateSet(String column, T t, StringBuilder sb) {

        try {
            Field field = t.getClass().getDeclaredField(column);
            field.setAccessible(true);
            Object obj = field.get(t);

            if (null == obj) {
                return;
            }

            Field fieldId = t.getClass().getDeclaredField("id");
            fieldId.setAccessible(true);
            Object objId = fieldId.get(t);

            if (objId == null) {
                return;
            }

            if (obj instanceof Long || obj instanceof Integer) {

                sb.append(" WHEN " + objId + " THEN   " + obj).append(" ");

            } else if (obj instanceof String) {

                sb.append(" WHEN " + objId + " THEN   '" + obj.toString().replace("'", "''")).append("' ");

            } else if (obj instanceof Date) {

                sb.append(" WHEN " + objId + " THEN   '" + obj).append("' ");

            } else if (obj instanceof BigDecimal) {

                sb.append(" WHEN " + objId + " THEN " + "  " + obj).append(" ");
            }
        } catch (Exception e) {

            throw new RuntimeException(" getUpdateSet exception  " + e.getMessage());
        }

    }


    @Options
    public String deleteById(Map map) {
        // Returns "" when the id is null or the table name is blank. The id value is not written
        // into the text; the template gets the table name and the column name "id" twice.
        String tableName = (String) map.get("tableName");
        Serializable id = (Serializable) map.get("id");

        if (null != id && !StringUtils.isBlank(tableName)) {
            return String.format(CreateSqlEnum.DELETE_BY_ID.getSql(), tableName, "id", "id");
        } else {
            return "";
        }
    }

    @Options
    public String deleteByIds(Map map) {

        String tableName = (String) map.get("tableName");

        Wrapper<T> wrapper = (Wrapper<T>) map.get("wrapper");

        // Each string from getWholeQuerySql becomes a WHERE condition, and MyBatis SQL joins
        // several of them with AND.
        if (!StringUtils.isBlank(tableName) && null != wrapper) {

            SQL sql = new SQL();

            sql.DELETE_FROM(tableName);

            sql.WHERE(wrapper.getWholeQuerySql());

            return sql.toString();
        } else {
            return "";
        }
    }

    @Options
    public String deleteByIdLogic(Map map) {
        String tableName = (String) map.get("tableName");
        Serializable id = (Serializable) map.get("id");

        if (null != id && !StringUtils.isBlank(tableName)) {
            return String.format(CreateSqlEnum.DELETE_LOGIC_BY_ID.getSql(), tableName, "id", "id");
        } else {
            return "";
        }
    }

    /**
     * 获取属性
     */
    private List<Field> getFields(Class clazz) {

        // Only fields declared directly on clazz are read, so inherited fields are not included.
        // The order is whatever getDeclaredFields returns. setAccessible is applied here as well
        // as by the callers.
        List<Field> fieldList = new ArrayList<>();

        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            Exclude exclude = field.getAnnotation(Exclude.class);
            if (exclude == null && !Modifier.isStatic(field.getModifiers())) {
                fieldList.add(field);
            }
        }
        return fieldList;
    }

    @Options
    public String getById(String tableName, Serializable id) {

        if (null != id && !StringUtils.isBlank(tableName)) {
            SQL sql = new SQL();
            sql.SELECT("*").FROM(tableName);
            // The id's toString is written directly into the condition rather than bound as a
            // placeholder.
            sql.WHERE("id=" + id);
            return sql.toString();
        } else {
            return "";
        }
    }


    /**
     * The wrapper comes from the map key "wrapper", and its class name gives the table. A blank
     * selection becomes *. WHERE, ORDER BY and LIMIT are added only when the wrapper supplies
     * them.
     */
    @Options
    public String pageQuery(Map<String, Object> objMap) {

        Wrapper wrapper = (Wrapper) objMap.get("wrapper");
        SQL sql = new SQL();
        String realTableName = LineHumpUtil.humpToLine(wrapper.getClazz().getSimpleName());
        String column = wrapper.getSqlSelect();
        if (StringUtils.isBlank(column)) {
            sql.SELECT("*").FROM(realTableName);
        } else {
            sql.SELECT(column).FROM(realTableName);
        }

        String[] condition = wrapper.getWholeQuerySql();
        if (ArrayUtils.isNotEmpty(condition)) {
            sql.WHERE(condition);
        }

        String orderBy = wrapper.getOrderBy();
        // Only null skips ordering, so an empty order string would still be passed to ORDER_BY.
        if (orderBy != null) {
            sql.ORDER_BY(orderBy);
        }
        if (wrapper.getLimit() != null) {
            sql.LIMIT(wrapper.getLimit());
        }
        return sql.toString();
    }

    /**
     * Builds the same statement as pageQuery, but the Wrapper is passed directly instead of inside
     * a map.
     */
    @Options
    public String list(Wrapper<T> wrapper) {

        SQL sql = new SQL();
        Class clazz = wrapper.getClazz();
        String tableName = clazz.getSimpleName();
        String realTableName = LineHumpUtil.humpToLine(tableName);
        String column = wrapper.getSqlSelect();
        if (StringUtils.isBlank(column)) {
            sql.SELECT("*").FROM(realTableName);
        } else {
            sql.SELECT(column).FROM(realTableName);
        }
        String[] condition = wrapper.getWholeQuerySql();
        if (ArrayUtils.isNotEmpty(condition)) {
            sql.WHERE(condition);
        }

        String orderBy = wrapper.getOrderBy();

        if (orderBy != null) {
            sql.ORDER_BY(orderBy);
        }

        if (wrapper.getLimit() != null) {
            sql.LIMIT(wrapper.getLimit());
        }

        return sql.toString();
    }


    /**
     * Counts the rows that match the wrapper's conditions. It ignores ordering, limit and the
     * selected columns.
     */
    @Options
    public String selectCount(@Param("wrapper") Wrapper<T> wrapper) {

        SQL sql = new SQL();
        sql.SELECT(" COUNT(1) ");
        Class clazz = wrapper.getClazz();
        String tableName = clazz.getSimpleName();
        final String realTableName = LineHumpUtil.humpToLine(tableName);
        sql.FROM(realTableName);

        String[] condition = wrapper.getWholeQuerySql();

        if (ArrayUtils.isNotEmpty(condition)) {
            sql.WHERE(condition);
        }
        return sql.toString();
    }


    @Options
    public String update(Map map) {

        T bean = (T) map.get("bean");
        Wrapper<T> wrapper = (Wrapper<T>) map.get("wrapper");

        SQL sql = new SQL();
        Class clazz = bean.getClass();
        String tableName = clazz.getSimpleName();
        String realTableName = LineHumpUtil.humpToLine(tableName);
        sql.UPDATE(realTableName);

        List<Field> fields = getFields(clazz);
        for (Field field : fields) {
            field.setAccessible(true);
            String column = field.getName();
            // The id column is never set, because rows are chosen by the wrapper's conditions.
            if ("id".equals(column)) {
                continue;
            }

            try {
                // A column is skipped only when its getter returns null. If the getter is missing
                // or throws, the stack trace is printed and the column is still set.
                Method method = clazz.getMethod("get" + LineHumpUtil.firstCharToBigger(column));
                if (null == method.invoke(bean)) {
                    continue;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Values are bound as bean.field, so the map's "bean" entry supplies them at
            // execution.
            sql.SET(LineHumpUtil.humpToLine(column) + "=" + "#{bean." + column + "}");
        }

        String[] condition = wrapper.getWholeQuerySql();
        if (ArrayUtils.isNotEmpty(condition)) {
            sql.WHERE(condition);
        }

        return sql.toString();
    }


    @Options
    public String updateById(Map map) {


        String tableName = (String) map.get("tableName");
        T bean = (T) map.get("bean");

        SQL sql = new SQL();
        String realTableName = LineHumpUtil.humpToLine(tableName);
        sql.UPDATE(realTableName);

        Class clazz = bean.getClass();
        List<Field> fields = getFields(clazz);

        for (Field field : fields) {
            field.setAccessible(true);
            String column = field.getName();
            if ("id".equals(column)) {
                continue;
            }

            try {
                // Unlike update, this reads the field directly and does not call a getter. Null
                // fields are left out of SET.
                if (null == field.get(bean)) {
                    continue;
                }

                sql.SET(LineHumpUtil.humpToLine(column) + "=" + "#{bean." + column + "}");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean noIdField = true;
        // The WHERE clause is id=#{bean.id} only if the class declares a field named id. Otherwise
        // "1=2" makes the update match no rows.
        for (Field pkField : fields) {
            pkField.setAccessible(true);
            String column = pkField.getName();
            if ("id".equals(column)) {
                noIdField = false;
                sql.WHERE("id=#{bean.id}");
                break;
            }

        }
        if (noIdField) {
            sql.WHERE("1=2");
        }
        return sql.toString();
    }
}
