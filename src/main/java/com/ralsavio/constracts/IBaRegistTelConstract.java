/*
 * Contract for phone-based login during registration: requestLogin takes only the phone number and
 * reports a return URL string, while requestLoginAppByTel sends a string map and reports a
 * Protecter.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;

import java.util.Map;

public interface IBaRegistTelConstract {

    interface IBaRegistTelView extends IBaseView<IBaRegistTelPresenter> {

        void onGetLoginSuccess(String returnUrl);
        void onGetLoginFailed(String err);

        void onLoginAppByTelSuccess(Protecter protecter);
        void onLoginAppByTelFailed(String err);
    }


    interface IBaRegistTelPresenter extends IBasePresenter<IBaRegistTelView> {

        void requestLogin(String tel );
        void requestLoginAppByTel(Map<String,String> map);

    }


}
