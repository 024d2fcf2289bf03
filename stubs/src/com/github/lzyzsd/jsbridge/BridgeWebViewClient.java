// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), which no registry serves: the
// WebViewClient of a BridgeWebView that dispatches the page's bridge messages.
//
// Message form: the page loads the URL
//     bridge://call/<handlerName>?data=<URL-encoded data>
// The named handler (or the web view's default handler, if the name has none) gets the decoded
// data (null when there is no data parameter) and a CallBackFunction whose answer goes nowhere;
// the URL itself is not loaded. No script is put into the page, so a page sends a message by
// loading such a URL itself. A test sends one with
// client.shouldOverrideUrlLoading(webView, "bridge://call/returnApp?data=").
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private static final String SCHEME = "bridge";
    private static final CallBackFunction NO_ANSWER = new CallBackFunction() {
        @Override
        public void onCallBack(String data) {
        }
    };

    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme())) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        BridgeHandler handler = mWebView.findHandler(uri.getLastPathSegment());
        if (handler != null) {
            handler.handler(uri.getQueryParameter("data"), NO_ANSWER);
        }
        return true;
    }
}
