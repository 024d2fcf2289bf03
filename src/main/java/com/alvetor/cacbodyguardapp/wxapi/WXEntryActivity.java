/*
 * Runs as the WeChat login callback screen. onCreate stores a new WeChat API handle in the shared
 * AppApplication.Sapi field and passes the launching intent to it, and the SDK then calls onReq or
 * onResp on this activity. onResp handles only authorisation responses: it opens MoreSetActivity,
 * adding the code when the user granted access, and closes this screen. onDestroy unregisters
 * whatever handle Sapi holds at that point. The static initWeiXin helper creates and registers a
 * handle for a given app id.
 */
package com.alvetor.cacbodyguardapp.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralsavio.base.AppApplication;
import com.ralsavio.ui.activity.MoreSetActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the code from the latest authorisation response; it is read only within the same
     * onResp call.
     */
    private String wxCode;

    /**
     * 初始化微信登录 返回一个iwxapi
     *
     * @param context
     * @param wechatAppId
     * @return
     */
    public static IWXAPI initWeiXin(Context context, @NonNull String wechatAppId) {
        // An empty id only produces a toast, and the handle is still created and registered with
        // that id.
        if (TextUtils.isEmpty(wechatAppId)) {
            Toast.makeText(context.getApplicationContext(), "app_id 不能为空", Toast.LENGTH_SHORT).show();
        }
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wechatAppId, false);
        iwxapi.registerApp(wechatAppId);
        return iwxapi;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the handle shared through AppApplication.Sapi, so later calls such as the one
        // in onDestroy use this instance.
        AppApplication.Sapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Makes the SDK read the launching intent and call back onReq or onResp synchronously on
        // this activity.
        AppApplication.Sapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.Sapi.unregisterApp();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // The cast holds because this branch only runs for COMMAND_SENDAUTH responses.
                wxCode = ((SendAuth.Resp) baseResp).code;
                final String state = ((SendAuth.Resp) baseResp).state;
                final int errCode = baseResp.errCode;

                // Returns to MoreSetActivity, with the authorisation code under "wxCode" only when
                // the user granted it, then closes this screen.
                final Intent intent = new Intent(this, MoreSetActivity.class);
                if (errCode == BaseResp.ErrCode.ERR_OK) intent.putExtra("wxCode", wxCode);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Holds string constants: spName plus six key names for stored WeChat login values.
     */
    public class PrefParams {
        public static final String spName = "WX_SP";
        public static final String IS_AUTH_LOGIN = "is_auth_login";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String REFRESH_TOKEN = "refresh_token";
        public static final String CODE = "code";
        public static final String WXOPENID = "wxopenid";
        public static final String EXPIRES_IN = "expires_in";

    }

}
