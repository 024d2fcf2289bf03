/*
 * Receives WeChat Pay results. onCreate and onNewIntent both pass the incoming intent to the
 * shared AppApplication.Sapi handle, which calls onResp. A payment response either shows a failure
 * toast or opens one of two payment screens, chosen by the stored PAY_TYPE value, and then closes
 * this activity. Any other response type only shows the failure toast and leaves the activity
 * open.
 */
package com.alvetor.cacbodyguardapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.baseframework.utils.ToastUtils;
import com.ralsavio.base.AppApplication;
import com.ralsavio.constants.Constants;
import com.ralsavio.ui.activity.GrOrderPayMoneyActivity;
import com.ralsavio.ui.activity.YyOrderPayMoneyActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat Pay results and opens the pay screen of the kind stored under PAY_TYPE.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppApplication.Sapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        AppApplication.Sapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, and handleIntent dispatches
        // that delivery to onResp.
        setIntent(intent);
        AppApplication.Sapi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any error code other than ERR_OK, including user cancellation, takes this branch.
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showShort("支付失败，请重新支付");
            } else if (ValtelixUtils.getEncryptDataByMsg(Constants.PAY_TYPE).equals("0")) {
                Intent intent = new Intent(this, GrOrderPayMoneyActivity.class);
                // Both success branches pass "wxCode" with the value "1", the same extra key the
                // login callback uses for its authorisation code.
                intent.putExtra("wxCode", "1");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, YyOrderPayMoneyActivity.class);
                intent.putExtra("wxCode", "1");
                startActivity(intent);
            }
            // Runs for every payment response, so failed payments also close this screen after the
            // toast.
            finish();
        } else {
            ToastUtils.showShort("支付失败，请重新支付");
        }
    }
}
