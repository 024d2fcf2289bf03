/*
 * Fetches customer detail by id for the registration result and hands it to the view. It builds
 * the service from RetrofitClient, runs the call on the IO scheduler with callbacks on the main
 * thread, and reports isOk replies as success and others as failure. Transport errors come through
 * BaseSubscriber as ResponeThrowable.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.IBaRegistResultConstact;
import com.ralsavio.requests.BaRegistResultService;
import com.ralsavio.utils.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaRegistResultPresenter extends BasePresenter<IBaRegistResultConstact.IBaRegistResultView> implements IBaRegistResultConstact.IBaRegistResultPresenter {

    @Override
    public void requestCustmerDetail(String id) {
        // With no attached view the request is skipped entirely.
        final IBaRegistResultConstact.IBaRegistResultView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistResultService.class)
                .GetCustomerDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<Protecter>>(Utils.getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Uses the handled message, or getMessage when that field is null or
                        // empty.
                        view.onGetCustomerDetailFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> response) {
                        // A null reply ends with no callback.
                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            view.onGetCustomerDetailSuccess(response.getResult());
                        } else {
                            view.onGetCustomerDetailFailed(response.getMessage());
                        }
                    }

                    // Kept empty; handling lives in onNext.
                    @Override
                    public void onResult(BaseResponse<Protecter> response) {

                    }

                });
    }
}
