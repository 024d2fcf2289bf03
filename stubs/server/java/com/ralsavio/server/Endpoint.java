package com.ralsavio.server;

/**
 * Stand-in for the app's .ashx backend: one endpoint, registered by name with
 * {@link BackendServer#on(String, Endpoint)}. It computes its answer from the request and the store.
 */
public interface Endpoint {
    Reply handle(Request r);
}
