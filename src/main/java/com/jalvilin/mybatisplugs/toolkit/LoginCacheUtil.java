/*
 * Keeps logged-in users in one static map shared by all callers and keyed by a string.
 */
package com.jalvilin.mybatisplugs.toolkit;

import com.jalvilin.mybatisplugs.entity.SysUser;

import java.util.HashMap;
import java.util.Map;

public class LoginCacheUtil {


    /**
     * 用户登录信息
     */
    public static Map<String, SysUser> loginUser = new HashMap<>();
}
