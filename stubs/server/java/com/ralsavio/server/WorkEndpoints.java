package com.ralsavio.server;

/**
 * Stand-in for the app's .ashx backend: the endpoints of
 * the bodyguard's and headquarters' work area and the articles and FAQ (spec/work.md).
 * Each endpoint is added here with {@code s.on("Path/Name.ashx", WorkEndpoints::name)}.
 */
final class WorkEndpoints {
    private WorkEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
