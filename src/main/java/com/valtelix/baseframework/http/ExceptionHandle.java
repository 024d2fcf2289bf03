/*
 * Maps any Throwable from a request to a ResponeThrowable with a code and a fixed message: HTTP
 * failures keep their status code, and other kinds get one of the constants below.
 */
package com.valtelix.baseframework.http;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a ResponeThrowable with a readable message.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            ex = new ResponeThrowable(e, code);
            // For example, a 404 response gives code 404 and a message that includes 404.
            ex.message = "网络错误（" + code + "）";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.message = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "网络连接失败";
        } else if (e instanceof IOException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "网络错误";
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        /**
         * A separate public field; getMessage() still returns the cause's text, so callers read
         * message directly.
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
