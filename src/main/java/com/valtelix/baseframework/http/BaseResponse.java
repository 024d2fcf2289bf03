package com.valtelix.baseframework.http;

/**
 * Envelope of every backend answer:
 * {"code":200, "message":"…", "result":…, "problemcount":"…"}. Some flows carry data in message.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T result;
    private String problemcount;

    public boolean isOk() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public String getproblemcount() {
        return problemcount;
    }
}
