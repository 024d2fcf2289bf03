/*
 * Handles two login calls against LoginService, each reporting to its own success and failure
 * callbacks on the view. requestLogin sends a mobile number, and requestLoginAppByTel posts a
 * field map. Both read the view first, run the call on the IO scheduler and deliver on the main
 * thread. The first uses a plain Observer. The second uses a BaseSubscriber built with the context
 * from Utils, whose onError receives an ExceptionHandle.ResponeThrowable instead of a raw
 * Throwable.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Category;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.ILoginConstract;
import com.ralsavio.requests.LoginService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<ILoginConstract.ILoginView> implements ILoginConstract.ILoginPresenter {

    /**
     * On success the view gets response.getMessage() rather than the Category result, which this
     * method never reads. A not-ok reply also sends getMessage(), but to the failure callback.
     */
    @Override
    public void requestLogin(String mobile) {
        ILoginConstract.ILoginView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(LoginService.class)
                .getLogin(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Category>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetLoginFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Category> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetLoginSuccess(response.getMessage());
                            }
                            else {
                                view.onGetLoginFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestLoginAppByTel(Map<String, String> map) {
        ILoginConstract.ILoginView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(LoginService.class)
                .getLoginApp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<Protecter>>(Utils.getContext()) {
                    // Left empty; the reply is handled in the onNext override below.
                    @Override
                    public void onResult(BaseResponse<Protecter> response) {
                        // Do nothing
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Prefers the throwable's message field. TextUtils.isEmpty is true for
                        // both null and "", so either case falls back to getMessage(), which may
                        // itself return null.
                        view.onLoginAppByTelFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> response) {
                        // A null response gives neither callback.
                        if (null != response) {
                            if (response.isOk()) {
                                view.onLoginAppByTelSuccess(response.getResult());
                            }
                            else {
                                view.onLoginAppByTelFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
