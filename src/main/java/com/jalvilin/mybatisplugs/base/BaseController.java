/*
 * Base for controllers that gives access to the injected request and response. It reads the
 * caller's account from the authorization header and wraps results in ResultReturn. It also builds
 * PageHelper Page objects from the request's paging parameters, so subclasses can call getPage or
 * setPage and pass the result to a service's page method.
 */
package com.jalvilin.mybatisplugs.base;

import com.jalvilin.mybatisplugs.commons.utils.CodeMsg;
import com.jalvilin.mybatisplugs.commons.utils.ResultReturn;
import com.jalvilin.mybatisplugs.toolkit.JwtUtil;
import com.github.pagehelper.Page;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BaseController {

    @Autowired
    protected HttpServletRequest request;
    @Autowired
    protected HttpServletResponse response;

    /**
     * Returns null when the authorization header is missing or blank; otherwise the header value
     * goes to JwtUtil.account unchanged.
     */
    public Account getAccount() {
        String authorization = request.getHeader("authorization");
        if (StringUtils.isBlank(authorization)) {
            return null;
        }
        return JwtUtil.account(authorization);
    }


    public <T> ResultReturn<T> success(T data) {
        return ResultReturn.success(data);
    }

    public ResultReturn<Object> failed(CodeMsg data) {
        return ResultReturn.error(data);
    }

    public ResultReturn<Object> failed(String data) {
        return ResultReturn.error(data);
    }

    /**
     * 获取 分页对象
     */
    protected <T> Page<T> getPage() {
        return setPage(20,true);
    }

    /**
     * 获取 分页对象
     */
    protected <T> Page<T>  setPage(int size,Boolean isOrder) {
        // rows and page default to size and 1, and a non-numeric value makes Integer.parseInt
        // throw. Example: rows=10&page=3&sidx=name with isOrder true gives page 3 of 10 ordered by
        // name. With no parameters, getPage yields page 1 of 20.
        int limit = size;
        int currentPage = 1;
        String limitString = request.getParameter("rows");
        if (StringUtils.isNotBlank(limitString)) {
            limit = Integer.parseInt(limitString);
        }
        String currentPageNum = request.getParameter("page");
        if (StringUtils.isNotBlank(currentPageNum)) {
            currentPage = Integer.parseInt(currentPageNum);
        }
        //排序key
        String sort = request.getParameter("sidx");
        Page<T>  page = new Page<>(currentPage,limit,true);
        if(StringUtils.isNotBlank(sort)&&null!=isOrder&&isOrder){
           page.setOrderBy(sort);
        }
        return page;
    }
}
