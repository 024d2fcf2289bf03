// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), which no registry serves: a
// WebView (JavaScript on) that keeps the bridge handlers given to it, by name, and a default one.
// A BridgeWebViewClient set on it hands them the page's messages.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private BridgeHandler mDefaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    /**
     * The handler registered under the name, else the default handler (null when neither).
     */
    BridgeHandler findHandler(String handlerName) {
        BridgeHandler handler = mHandlers.get(handlerName);
        return handler != null ? handler : mDefaultHandler;
    }
}
