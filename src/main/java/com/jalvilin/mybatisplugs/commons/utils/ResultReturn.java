/*
 * Wraps an operation result as a code, a message and optional data. Success sets code 0 with
 * message "成功". Plain-string errors set code -1. A CodeMsg supplies both code and message.
 */
package com.jalvilin.mybatisplugs.commons.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description     操作返回结果统一处理
 */

public class ResultReturn<T> {

    private Integer code;

    private T data;

    private String msg;


    public ResultReturn() {
    }

    private ResultReturn(T data) {
        this.code = 0;
        this.msg = "成功";
        this.data = data;

    }

    /**
     * A null CodeMsg leaves both code and msg null.
     */
    private ResultReturn(CodeMsg cm) {
        if (cm == null) {
            return;
        }

        this.code = cm.getRetCode();

        this.msg = cm.getMessage();
    }

    private ResultReturn(String msg) {
        if (msg == null) {
            return;
        }

        this.code = -1;

        this.msg = msg;
    }

    public static <T> ResultReturn<T> success(T data) {
        return new ResultReturn<T>(data);
    }

    /**
     * The message is data.toString(), so data must not be null.
     */
    public static <T> ResultReturn<T> error(T data) {
        ResultReturn res = new ResultReturn();
        res.code = -1;
        res.data = data;
        res.msg = data.toString();
        return res;
    }

    public static <T> ResultReturn<T> success() {
        // Casts an empty string to T as the data.
        return success((T) "");
    }


    public static <T> ResultReturn<T> error(String cm) {
        return new ResultReturn<T>(cm);
    }

    public static <T> ResultReturn<T> error(CodeMsg cm, String msg) {
        // Changes the CodeMsg it is given, appending "--" and msg to its message. For example,
        // "fail" with "x" becomes "fail--x".
        cm.setMessage(cm.getMessage() + "--" + msg);
        return new ResultReturn<T>(cm);
    }

    public static <T> ResultReturn<T> fail(String msg) {
        return new ResultReturn<T>(msg);
    }

    /**
     * Returns the code -1 envelope as JSON text produced by fastjson, not as an object.
     */
    public static String warning(String msg) {

        ResultReturn<Object> result = new ResultReturn<Object>(msg);

        return JSONObject.toJSONString(result);
    }


    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }

    public int getCode() {
        return code;
    }


}
