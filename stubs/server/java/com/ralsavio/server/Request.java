package com.ralsavio.server;

import java.util.Map;

/**
 * Stand-in for the app's .ashx backend: one request as an endpoint sees it. The query string, an
 * urlencoded form body and the text parts of a multipart body all go into {@link #params}; the file
 * parts of a multipart body go into {@link #files}, by part name.
 */
public class Request {
    public final BackendServer server;
    public final Store store;
    public final Map<String, String> params;
    public final Map<String, Upload> files;

    Request(BackendServer server, Map<String, String> params, Map<String, Upload> files) {
        this.server = server;
        this.store = server.store;
        this.params = params;
        this.files = files;
    }

    /** The parameter's value, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }
}
