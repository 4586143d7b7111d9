/*
 * Formats a Date as hours:minutes:seconds.milliseconds in the default time zone, using a fresh
 * formatter on each call.
 */
package com.jalvilin.mybatisplugs.toolkit;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 时:分:秒.毫秒
     */
    public static String toHHTOSSS(Date date) {
        return new SimpleDateFormat("HH:mm:ss.SSS").format(date);
    }
}
