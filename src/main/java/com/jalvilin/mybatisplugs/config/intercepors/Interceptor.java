/*
 * Screens each request before its handler runs. Paths containing /location_receive or /websocket/
 * pass at once. Other requests are counted per client IP in Redis and are throttled or
 * blacklisted. After that, whitelisted paths pass, and the rest need a cookie whose value is a key
 * in LoginCacheUtil.loginUser. Most rejections write a warning text and return false, so the
 * controller never runs.
 */
package com.jalvilin.mybatisplugs.config.intercepors;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IRedisService;
import com.jalvilin.mybatisplugs.commons.utils.MD5Util;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.toolkit.CusAccessObjectUtil;
import com.jalvilin.mybatisplugs.toolkit.LoginCacheUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonatype.inject.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class Interceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(Interceptor.class);

    @Autowired
    protected IRedisService redisService;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        String referer = request.getHeader("Referer");
        String userAgent = request.getHeader("User-Agent");
        response.setCharacterEncoding("UTF-8");
        response.setContentType("text/html;charset=utf-8");
        String ip = CusAccessObjectUtil.getIpFromRequest(request);
        // The path is built from the servlet path plus path info. It leaves out the context path
        // and the query string.
        String path = getRequestPath(request);
        if (hasPart(path, "/location_receive")) {
            return true;
        }
        //预防暴力操作防止爬虫简单粗暴的方式
        if (path.contains("/websocket/")) {
            return true;
        } else {
            //解决恶意刷操作
            //按IP计数，计数列表有效期60秒，超过100次操作将自动进行黑名单处理
            List listBlack = redisService.getList("blackList");
            boolean blackHave = CollectionUtils.isNotEmpty(listBlack);
            if (blackHave) {
                if (listBlack.contains(MD5Util.MD5(ip + "-blackList-" + userAgent))) {
                    response.getWriter().write(ResultReturn.warning("您已被加入黑名单请一天之后重试"));
                    return false;
                }
            }
            List list = redisService.getList(ip);
            if (CollectionUtils.isEmpty(list)) {
                // The first request from an IP creates a one-element list that expires after 60
                // seconds.
                redisService.setList(ip, Lists.newArrayList(1), 60L);
            } else {
                //累加本IP的操作次数
                List operations = redisService.add(ip, 1);
                // Thresholds use the list length after this request's add. Requests 61 to 100
                // while the list lives get a slow-down warning, and request 101 onward is
                // blacklisted.
                if (operations.size() > 60 && operations.size() <= 100) {
                    //提示操作太快请休息一下
                    response.getWriter().write(ResultReturn.warning("您的操作太快，休息一下吧"));
                    return false;
                } else if (operations.size() > 100) {
                    response.getWriter().write(ResultReturn.warning("您存在恶意攻击已被加入黑名单，请一年之后再试"));
                    // blackHave reflects the list read at the top. If that list was empty, a new
                    // one is created with a TTL of 365*24*60*60 = 31,536,000 seconds. Otherwise
                    // the hash is appended.
                    if (blackHave) {
                        redisService.add("blackList", MD5Util.MD5(ip + "-blackList-" + userAgent));
                    } else {
                        redisService.setList("blackList", Lists.newArrayList(MD5Util.MD5(ip + "-blackList-" + userAgent)), 365 * 24 * 60 * 60L);
                    }
                    return false;
                }
            }
        }

        //判断路径
        if (hasPart(path, "/v1/login/login") || hasPart(path, "/v1/login/createCode") || hasPart(path, "/register") || hasPart(path, "/app_login")
                || hasPart(path, "/location_receive") || hasPart(path, "/tologin") || hasPart(path, "/test")
                || hasPart(path, "/export/") || hasPart(path, "/upload") || hasPart(path, "/android_login_log_list")) {
            return true;
        } else {
            //判断是否有登录缓存，如果有表示已经登录
            Cookie[] cookies = request.getCookies();

            //如果为空则判断请求类型是否为登录，如果不为登录则不放行
            if (cookies != null) {
                //循环用户登录缓存
                for (Cookie cookie : cookies) {
                    // Every cookie's value is tried as a login-cache key, whatever the cookie's
                    // name. The first hit lets the request through.
                    Account user = LoginCacheUtil.loginUser.get(cookie.getValue());
                    //如果不为空表示已经登录放行操作
                    if (null != user) {
                        return true;
                    }
                }
                // If cookies are present but none is logged in, the request is rejected without
                // writing a body.
                return false;
            } else {
                if (hasPart(path, "/login/login")) {
                    return true;
                } else {
                    response.getWriter().write("未登录");
                    return false;
                }
            }
        }
    }

    /**
     * 路径按整段匹配: "/test" 放行 /v1/test 与 /test/x, 不放行 /v1/testing
     */
    private static boolean hasPart(String path, String part) {
        // The part's own leading slash anchors its left edge, so "/test" does not match "/mytest".
        // Because the path also gets a trailing slash, a part ending in a slash such as "/export/"
        // still matches a path that is exactly "/export".
        return (path + "/").contains(part.endsWith("/") ? part : part + "/");
    }

    private static String getRequestPath(HttpServletRequest request) {
        String servletPath = request.getServletPath();
        String pathInfo = request.getPathInfo();
        // A null servlet path or path info counts as an empty string.
        return (servletPath == null ? "" : servletPath) + (pathInfo == null ? "" : pathInfo);
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, @Nullable ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, @Nullable Exception ex) throws Exception {

    }
}
