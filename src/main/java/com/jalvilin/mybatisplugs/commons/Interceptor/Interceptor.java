/*
 * Spring MVC interceptor that admits a request when its authorization header yields an account
 * from JwtUtil.account, or when the mapped handler method carries @Login with handler PASS. Every
 * other request gets the text 未登录 written to the response and is stopped. Both admitted paths
 * store the start time in a thread-local, and afterCompletion logs the elapsed milliseconds and
 * then clears it.
 */
package com.jalvilin.mybatisplugs.commons.Interceptor;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.commons.annotation.Login;
import com.jalvilin.mybatisplugs.enums.Handler;
import com.jalvilin.mybatisplugs.toolkit.DateUtil;
import com.jalvilin.mybatisplugs.toolkit.JwtUtil;

import java.lang.reflect.Method;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerExecutionChain;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 拦截器
 */
public class Interceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(Interceptor.class);

    @Autowired
    private ConfigurableApplicationContext configurableApplicationContext;

   /**
    * Filled from the application context on each request that fails the token check; getMethod
    * reads it, so it must be set before that call.
    */
   private RequestMappingHandlerMapping requestMappingHandlerMapping;
    /**
     * 记录当前时间
     */
    private ThreadLocal<Long> costTime = new ThreadLocal<>();


    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // A blank or missing header skips token parsing and leaves account null.
        String authorization = request.getHeader("authorization");
        Account account = null;
        if (StringUtils.isNotBlank(authorization)) { /// 登录判断
            //认证器
            account = JwtUtil.account(authorization);
            if (account != null) {
                //计时
                String url = request.getRequestURI();

                // The start time is kept per thread so that afterCompletion, running on the same
                // request thread, can compute the duration.
                costTime.set(System.currentTimeMillis());
                log.info("计时开始" + url + "----"+ DateUtil.toHHTOSSS(new Date(costTime.get())));
                return true;
            }
        }


        response.setCharacterEncoding("UTF-8");

        // Resolved before getMethod, which dereferences this field.
        requestMappingHandlerMapping = configurableApplicationContext.getBean("requestMappingHandlerMapping", RequestMappingHandlerMapping.class);
        Method method = getMethod(request);

        if (null!=method){
            Login login = method.getAnnotation(Login.class);
            if (null!=login) {
                //登录注解的处理枚举
                Handler loginHandler = login.handler();
                // Only PASS opens the endpoint; the default INTERCEPT, or a method without @Login,
                // falls through to the refusal below. Only the method's own annotation is read
                // here, not one placed on its class.
                if (loginHandler == Handler.PASS) {
                    String url = request.getRequestURI();
                    long start = System.currentTimeMillis();
                    costTime.set(start);
                    log.info("计时开始" + url + "----"+ DateUtil.toHHTOSSS(new Date(start)));
                    return true;
                }
            }
        }




        response.setCharacterEncoding("UTF-8");
        request.setCharacterEncoding("UTF-8");
        response.setContentType("text/html;charset=utf-8");
        if (StringUtils.isBlank(authorization)) {
            response.getWriter().write("未登录");
            return false;
        }

        // Reaching here means no account was accepted, so the message is written whenever a
        // non-blank header failed to parse.
        if (null == account) {
            response.getWriter().write("未登录");
        }

        return false;

    }

    /**
     * Asks the handler mapping which controller method serves this request; a lookup exception is
     * logged and treated like no match, returning null.
     */
    private Method getMethod(HttpServletRequest req) {
        HandlerExecutionChain handlerChain = null;
        try {
            handlerChain = requestMappingHandlerMapping.getHandler(req);
        } catch (Exception e) {
            log.error( " get Method error ",e);
        }
        if (handlerChain == null) {
            return null;
        }
        HandlerMethod handler = (HandlerMethod) handlerChain.getHandler();
        if (null == handler){
            return null;
        }
        return handler.getMethod();
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
        // 自行处理

    }


    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

        long end = System.currentTimeMillis();
        String url = request.getRequestURI();
        // 完成上一个请求的计数
        if(null!=costTime && null!=costTime.get()) {
            log.info("计时结束" + url + "----"+ DateUtil.toHHTOSSS(new Date(end))+" 耗时：" + (end - costTime.get()) + "毫秒");
            log.info("----------------------------");
            // Clearing the value stops a pooled thread from carrying this start time into its next
            // request.
            costTime.remove();
        }
    }
}
