/*
 * Sends a parameter map to getCtsInfo and hands the returned Protecter to the view. It uses
 * BaseSubscriber, whose errors arrive as ExceptionHandle.ResponeThrowable. Failures report that
 * throwable's message field, or getMessage() when the field is empty.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.IUploadCustomerInfoConstact;
import com.ralsavio.requests.UploadCustomerInfoService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadCustomerInfoPresenter extends BasePresenter<IUploadCustomerInfoConstact.IUploadCustomerInfoView> implements IUploadCustomerInfoConstact.IUploadCustomerInfoPresenter {
    @Override
    public void requestCtsInfo(Map<String, String> params) {
        // With no attached view, the method returns before building the service, so no request is
        // sent.
        final IUploadCustomerInfoConstact.IUploadCustomerInfoView view = mViewRef.get();
        if (null == view) {
            return;
        }
        UploadCustomerInfoService uploadCustomerInfoService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(UploadCustomerInfoService.class);
        // The params map is passed to getCtsInfo as the same object. The call runs on an IO thread
        // and the callbacks on the main thread.
        uploadCustomerInfoService.getCtsInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<Protecter>>(Utils.getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // TextUtils.isEmpty is true for null and "", so a message field of either
                        // falls back to getMessage(), which itself may be null.
                        view.onCtsInfoFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> protecterBaseResponse) {
                        // isOk true passes the Protecter to onCtsInfoSuccess; false passes the
                        // server message to onCtsInfoFailed. A null response reaches neither.
                        if (protecterBaseResponse != null) {
                            if (protecterBaseResponse.isOk()) {
                                view.onCtsInfoSuccess(protecterBaseResponse.getResult());
                            } else {
                                view.onCtsInfoFailed(protecterBaseResponse.getMessage());
                            }
                        }
                    }

                    // Left empty; responses are handled in the onNext override above.
                    @Override
                    public void onResult(BaseResponse<Protecter> protecterBaseResponse) {

                    }
                });
    }
}
