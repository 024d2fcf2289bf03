package com.ralsavio.server;

/**
 * Stand-in for the app's .ashx backend: a file, either a file part of a multipart request or a
 * file the store keeps and serves under {@code files/<name>}.
 */
public class Upload {
    public final String fileName;
    public final String contentType;
    public final byte[] bytes;

    public Upload(String fileName, String contentType, byte[] bytes) {
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
