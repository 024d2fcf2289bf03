/*
 * Presenter and view pair for logging in with two requests: one taking tel, whose success returns
 * a raw string, and one taking a parameter map, whose success returns a Protecter.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;

import java.util.Map;

/*登录接口契约*/
public interface ILoginConstract {
    interface ILoginPresenter extends IBasePresenter<ILoginView> {
        public abstract void requestLogin(String tel);
        public abstract void requestLoginAppByTel(Map<String, String> params);
    }

    interface ILoginView extends IBaseView<ILoginPresenter> {
        public abstract void onGetLoginSuccess(String result);
        public abstract void onGetLoginFailed(String msg);
        public abstract void onLoginAppByTelSuccess(Protecter protecter);
        public abstract void onLoginAppByTelFailed(String msg);
    }
}
