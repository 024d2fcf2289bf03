// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), which no registry serves: one
// named handler of bridge messages from the page (see BridgeWebViewClient for the message form).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
