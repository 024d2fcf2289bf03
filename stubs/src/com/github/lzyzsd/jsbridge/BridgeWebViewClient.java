// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), which no registry serves: the
// WebViewClient of a BridgeWebView that dispatches the page's bridge messages.
//
// Message form: the page loads the URL
//     bridge://call/<handlerName>?data=<URL-encoded data>[&callbackId=<n>]
// The named handler (or the web view's default handler, if the name has none) gets the decoded
// data (null when there is no data parameter) and a CallBackFunction; the URL itself is not
// loaded. When callbackId is given, the handler's answer goes back to the page as
// WebViewJavascriptBridge._answer(<n>, "<answer>").
// When a page has loaded, the client gives it WebViewJavascriptBridge.callHandler(name, data, cb),
// which loads such a URL (data that is not a string is sent as JSON), so pages can write
//     WebViewJavascriptBridge.callHandler('returnApp', '', function (answer) { … });
// A test sends a message with client.shouldOverrideUrlLoading(webView, "bridge://call/returnApp?data=").
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class BridgeWebViewClient extends WebViewClient {
    private static final String SCHEME = "bridge";
    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},lastId=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "if(data==null){data='';}else if(typeof data!=='string'){data=JSON.stringify(data);}"
            + "var url='bridge://call/'+encodeURIComponent(name)+'?data='+encodeURIComponent(data);"
            + "if(callback){lastId++;callbacks[lastId]=callback;url+='&callbackId='+lastId;}"
            + "window.location.href=url;},"
            + "_answer:function(id,answer){var callback=callbacks[id];delete callbacks[id];"
            + "if(callback){callback(answer);}}};"
            + "})()";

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
            final String callbackId = uri.getQueryParameter("callbackId");
            handler.handler(uri.getQueryParameter("data"), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId != null) {
                        mWebView.loadUrl("javascript:WebViewJavascriptBridge._answer("
                                + JSONObject.quote(callbackId) + "," + JSONObject.quote(data) + ")");
                    }
                }
            });
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(BRIDGE_JS);
    }
}
