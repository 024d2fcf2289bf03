package com.ralsavio.server;

/**
 * Stand-in for the app's .ashx backend: the envelope of every answer,
 * {@code {"code":200,"message":"…","result":…,"problemcount":"…"}}. The app's BaseResponse is ok
 * when code is 200; a refusal has another code and a message the app shows.
 */
public class Reply {
    public static final int OK = 200;
    public static final int REFUSED = 400;

    public final int code;
    public final String message;
    public final Object result;
    public String problemcount = "";

    public Reply(int code, String message, Object result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public static Reply ok(Object result) {
        return new Reply(OK, "成功", result);
    }

    /** Some flows carry data in the message (a count, a balance, an HTML text). */
    public static Reply ok(Object result, String message) {
        return new Reply(OK, message, result);
    }

    public static Reply refuse(String message) {
        return new Reply(REFUSED, message, null);
    }
}
