/*
 * Builds SQL condition fragments as plain strings: each non-null field of a given entity and each
 * chained eq, ne, in, like, notNull or isNull call appends one fragment to a list, which
 * getWholeQuerySql later returns as an array. Values are written straight into the text, with
 * strings escaped by escapeLiteral and dates formatted as yyyy-MM-dd HH:mm:ss. Select columns,
 * ordering, a limit, raw SQL text and a class are held alongside for the caller to read.
 */
package com.jalvilin.mybatisplugs.commons.sql;

import com.jalvilin.mybatisplugs.commons.annotation.Exclude;
import com.jalvilin.mybatisplugs.commons.utils.BaseUtil;
import com.jalvilin.mybatisplugs.commons.utils.LineHumpUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

@SuppressWarnings("unchecked")
public class Wrapper<T> {


    /**
     * Kept in call order; may hold null entries, because an empty string value yields null from
     * sqlSplitJoint.
     */
    private List<String> whereList = new ArrayList<>();
    private T entity;

    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private Class clazz;
    protected String sqlSelect = null;
    private Integer limit;

    private StringBuilder sqlSb = new StringBuilder();

    public void setSql(String sql) {

        // Appends with no separator and is never reset, so successive calls concatenate.
        this.sqlSb.append(sql);
    }


    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public StringBuilder getSqlSb() {
        return sqlSb;
    }

    public Wrapper(T entity) {
        this.entity = entity;
        initEntityQuery(this.entity);
    }

    /**
     * Adds the new entity's conditions after any already present instead of replacing them;
     * setEntity, by contrast, adds none.
     */
    public void setObj(T entity) {
        this.entity = entity;
        initEntityQuery(this.entity);
    }

    public Wrapper() {

    }

    protected void initEntityQuery(T entity) {

        Class entityClass = entity.getClass();
        try {
            // Only fields declared on the entity's own class are read, not inherited ones. One
            // failing field ends the whole loop, because the try wraps it.
            Field[] fs = entityClass.getDeclaredFields();
            for (int i = 0; i < fs.length; i++) {
                Field f = fs[i];
                f.setAccessible(true); // 设置些属性是可以访问的
                Object val = f.get(entity);
                if (null == val || Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                whereList.add(sqlSplitJoint(LineHumpUtil.humpToLine(f.getName()), val));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 排序
     */
    private StringBuilder orderBy = null;

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    /**
     * 查询字段
     */
    public String getSqlSelect() {
        return sqlSelect;
    }

    /**
     * Replaces any earlier selection; empty names are dropped, so ("id", "", "name") gives
     * "id,name".
     */
    public Wrapper<T> setSqlSelect(String... columns) {
        StringBuilder builder = new StringBuilder();
        for (String column : columns) {
            if (StringUtils.isNotEmpty(column)) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(column);
            }
        }
        this.sqlSelect = builder.toString();
        return this;
    }

    public Wrapper<T> eq(String columns, Object object) {
        whereList.add(sqlSplitJoint(columns, object));
        return this;
    }

    public Wrapper<T> in(String columns, Collection<?> inList) {
        String inArea = BaseUtil.join(inList);

        whereList.add(columns + " IN (  " + inArea + " ) ");
        return this;
    }

    public Wrapper<T> in(String columns, Object[] objectList) {
        String inArea = BaseUtil.join(Arrays.asList(objectList));

        whereList.add(columns + " IN (  " + inArea + " ) ");
        return this;
    }

    public Wrapper<T> ne(String columns, Object object) {
        whereList.add(sqlSplitNotJoint(columns, object));
        return this;
    }

    public Wrapper<T> like(String column, String object) {
        // like("name", "a'b") yields name LIKE CONCAT('%','a''b','%'), matching the text anywhere
        // in the column.
        whereList.add(column + " LIKE CONCAT('%','" + escapeLiteral(object) + "','%')");
        return this;
    }

    /**
     * The first call starts with a space and later ones add a comma: orderBy("id", true) then
     * orderBy("name", false) gives " id ASC , name DESC".
     */
    public Wrapper<T> orderBy(String column, boolean asc) {
        if (null == orderBy) {
            orderBy = new StringBuilder();
            orderBy.append(" " + column + " " + (asc ? "ASC" : "DESC"));
        } else {
            orderBy.append(" , ").append(column).append(" ").append(asc ? "ASC" : "DESC");
        }
        return this;
    }

    public Wrapper<T> notNull(String... columns) {
        if (ArrayUtils.isEmpty(columns)) {
            return this;
        }

        for (String c : columns) {
            whereList.add(c + " IS NOT NULL ");
        }
        return this;
    }

    public Wrapper<T> isNull(String... columns) {
        if (ArrayUtils.isEmpty(columns)) {
            return this;
        }
        for (String c : columns) {
            whereList.add(c + " IS  NULL ");
        }
        return this;
    }

    /**
     * Integers and any other non-String, non-Date value are inlined unquoted via toString, so
     * eq("age", 3) gives "age = 3" and a null value gives "age = null". An empty string returns
     * null rather than a condition.
     */
    public String sqlSplitJoint(String param, Object object) {
        if (object instanceof Integer) {
            return param + " = " + object;
        } else if (object instanceof String) {
            if (!"".equalsIgnoreCase((String) object)) {
                return param + " = '" + escapeLiteral((String) object) + "'";
            }
            return null;
        } else if (object instanceof Date) {
            return param + " = '" + DateFormatUtils.format((Date) object, "yyyy-MM-dd HH:mm:ss") + "'";
        } else {
            return param + " = " + object;
        }

    }

    public String sqlSplitNotJoint(String param, Object object) {
        if (object instanceof Integer) {
            return param + " != " + object;
        } else if (object instanceof String) {
            // Unlike sqlSplitJoint, an empty string is kept, producing "col != ''".
            return param + " != '" + escapeLiteral((String) object) + "'";
        } else if (object instanceof Date) {
            return param + " != '" + DateFormatUtils.format((Date) object, "yyyy-MM-dd HH:mm:ss") + "'";
        } else {
            return param + " != " + object;
        }

    }

    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        // Doubles backslashes and single quotes, so it's becomes it''s and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getOrderBy() {
        if (null == orderBy) {
            return null;
        }
        return orderBy.toString();
    }


    // 获取所有查询条件, 没有条件时返回 null
    public String[] getWholeQuerySql() {

        // Returns a fresh array copied from the list, so changes to it do not touch the stored
        // conditions.
        int size = whereList.size();


        if (size > 0) {
            String[] whereArray = new String[size];
            for (int i = 0; i < size; i++) {
                whereArray[i] = whereList.get(i);
            }
            return whereArray;
        }
        return null;
    }

    /**
     * Creates a raw wrapper with no entity and no class set.
     */
    public static Wrapper condition() {
        return new Wrapper();
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }
}
