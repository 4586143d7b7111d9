/*
 * Converts between camelCase or PascalCase names and lower snake_case names one character at a
 * time; lineToBigHump chains lineToHump and firstCharToBigger.
 */
package com.jalvilin.mybatisplugs.commons.utils;

/**
 * 驼峰与下划线命名转换
 */
public class LineHumpUtil {

    /**
     * SysDept -> sys_dept, companyId -> company_id
     */
    public static String humpToLine(String str) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // Each capital after the first output char gets an underscore, so consecutive capitals
            // split apart: ABc becomes a_bc.
            if (Character.isUpperCase(c)) {
                if (sb.length() > 0) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * t_record -> tRecord
     */
    public static String lineToHump(String str) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        // Input is lower-cased first, so T_RECORD also gives tRecord; repeated underscores act as
        // one, a leading one capitalises the first letter, and a trailing one is dropped.
        for (char c : str.toLowerCase().toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    /**
     * t_record -> TRecord
     */
    public static String lineToBigHump(String str) {
        return firstCharToBigger(lineToHump(str));
    }

    public static String firstCharToBigger(String str) {
        // An empty string comes back unchanged; otherwise only the first char is upper-cased.
        return str.isEmpty() ? str : Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
