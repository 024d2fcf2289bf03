package com.ralsavio.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's .ashx backend (the server behind {@code …//Handler/Interface/X.ashx}),
 * which can't be had: a small working replacement on the JDK's HTTP server, on 127.0.0.1 and a free
 * port. Tests start it, point the app's {@code server.url} at {@link #getUrl()}, and read or set
 * {@link #store}.
 * <p>
 * A request's path, with its doubled slashes collapsed, names the endpoint after
 * {@code /Handler/Interface/} (e.g. {@code Pic/GetPicList.ashx}); its parameters come from the query
 * string and an urlencoded or multipart body. Every answer is the {@link Reply} envelope. The store's
 * files are served under {@code files/<name>}.
 * <p>
 * Endpoints live in one class per area, each with {@code static void register(BackendServer server)}
 * calling {@link #on(String, Endpoint)} once per endpoint; the constructor calls every area.
 */
public class BackendServer {
    private static final String PREFIX = "/Handler/Interface/";
    private static final String FILES = "/files/";

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;

    public BackendServer() {
        AccountEndpoints.register(this);
        RegisterEndpoints.register(this);
        OrderEndpoints.register(this);
        WorkEndpoints.register(this);
        InfoEndpoints.register(this);
    }

    /** Registers an endpoint by its path after /Handler/Interface/, e.g. "News/GetNewsList.ashx". */
    public void on(String endpoint, Endpoint handler) {
        endpoints.put(endpoint, handler);
    }

    /**
     * Binds 127.0.0.1 on a free port, loads the starting data from the folder named by the system
     * property {@code server.dir} (default {@code stubs/server}) and serves.
     */
    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        store.load(new File(System.getProperty("server.dir", "stubs/server")), getUrl());
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:PORT/} */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Keeps an uploaded file in the store and answers the URL this server serves it under. */
    public String keep(Upload file) {
        String name = store.newId();
        int dot = file.fileName == null ? -1 : file.fileName.lastIndexOf('.');
        if (dot >= 0 && file.fileName.indexOf('/', dot) < 0) {
            name += file.fileName.substring(dot);
        }
        store.files.put(name, file);
        return getUrl() + "files/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // a path starting "//" would be read as an authority; the scheme-specific part keeps it whole
            String path = ex.getRequestURI().getRawSchemeSpecificPart();
            if (path.indexOf('?') >= 0) {
                path = path.substring(0, path.indexOf('?'));
            }
            path = path.replaceAll("/{2,}", "/");
            if (path.startsWith(FILES)) {
                serveFile(ex, decode(path.substring(FILES.length())));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Upload> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), params, files);
            }
            String name = path.startsWith(PREFIX) ? decode(path.substring(PREFIX.length())) : null;
            Endpoint endpoint = name == null ? null : endpoints.get(name);
            if (endpoint == null) {
                send(ex, 404, new Reply(404, "接口不存在：" + path, null));
                return;
            }
            Reply reply;
            synchronized (store) {
                reply = endpoint.handle(new Request(this, params, files));
            }
            send(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new Reply(500, "服务器错误：" + e, null));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Upload file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type",
                file.contentType == null ? "application/octet-stream" : file.contentType);
        ex.sendResponseHeaders(200, file.bytes.length);
        ex.getResponseBody().write(file.bytes);
    }

    private void send(HttpExchange ex, int status, Reply reply) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("message", reply.message);
        envelope.add("result", gson.toJsonTree(reply.result));
        envelope.addProperty("problemcount", reply.problemcount);
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Text parts go into params, file parts (those with a filename) into files, by part name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, Upload> files) {
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // body starts with "--boundary"; each part ends at "\r\n--boundary", the last one then has "--"
        int pos = indexOf(body, Arrays.copyOfRange(next, 2, next.length), 0);
        while (pos >= 0) {
            int start = pos + next.length - 2;
            if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            start += 2;
            int end = indexOf(body, next, start);
            int head = indexOf(body, headEnd, start);
            if (end < 0 || head < 0 || head > end) {
                return;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + headEnd.length, end);
            String name = find(headers, "[;\\s]name=\"([^\"]*)\"");
            String fileName = find(headers, "[;\\s]filename=\"([^\"]*)\"");
            if (name != null && fileName != null) {
                files.put(name, new Upload(fileName, find(headers, "(?m)^Content-Type:\\s*(.*?)\\s*$"), content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String boundary(String contentType) {
        String boundary = find(contentType, "boundary=\"?([^\";]+)\"?");
        return boundary == null ? "" : boundary;
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        for (int i = from; i <= data.length - what.length; i++) {
            int j = 0;
            while (j < what.length && data[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String encoded) {
        try {
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
