// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), which no registry serves: the
// answer of a handler; the stood-in bridge drops it (see BridgeWebViewClient).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
