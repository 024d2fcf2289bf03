/*
 * Shows a web page in a BridgeWebView so the page can call back into the app. The URL comes from
 * the LOAD_URL extra, and the page closes this screen by calling the "returnApp" handler.
 */
package com.ralsavio.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ralsavio.base.ABaseActivity;
import com.alvetor.cacbodyguardapp.R;

public class ComWebActivity extends ABaseActivity {
    @BindView(R.id.mWebView)
    BridgeWebView mWebView;

    private String mUrl;
    private String mTitle;
    //其它常量
    public static final String LOAD_URL = "ComWebActivity_LOAD_URL";
    public static final String LOAD_TITLE = "ComWebActivity_LOAD_TITLE";

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_comweb;
    }

    @Override
    public void initData() {
        // DefaultHandler receives bridge messages that name no registered handler.
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());

        Bundle data = getIntent().getExtras();
        if (data != null) {
            mUrl = data.getString(LOAD_URL);
            mTitle = data.getString(LOAD_TITLE);
        }
        mWebView.loadUrl(mUrl);

    }

    @Override
    public void setListener() {
        // The data sent with returnApp is ignored and the callback function is never called; the
        // handler only finishes the activity.
        mWebView.registerHandler("returnApp", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }

        });
    }

    @Override
    public boolean isShowHeader() {
        return false;
    }

    /**
     * Adds no behaviour of its own to BridgeWebViewClient.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }


    }
}
