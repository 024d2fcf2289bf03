// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), which no registry serves: the
// handler of messages whose name has no handler of its own. It does nothing with them and answers
// an empty string (which the bridge drops).
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack("");
    }
}
