/*
 * Submits a map of string parameters and returns the resulting Protecter to the choose-other view.
 * submitChooseOther takes the view from mViewRef and sends the map through ChooseOtherService on
 * the IO scheduler. The outcome comes back on the Android main thread as either
 * onChooseOtherSuccess or onChooseOtherFailed.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.IChooseOtherConstract;
import com.ralsavio.requests.ChooseOtherService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseOtherPresenter extends BasePresenter<IChooseOtherConstract.IChooseOtherView> implements IChooseOtherConstract.IChooseOtherPresenter {
    @Override
    public void submitChooseOther(Map<String, String> params) {
        final IChooseOtherConstract.IChooseOtherView view = mViewRef.get();
        if (view == null) return;

        // params goes straight to the service call, and its keys and values are neither checked
        // nor changed here.
        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(ChooseOtherService.class)
                .submitChooseOther(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Protecter>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Two different failure sources share onChooseOtherFailed: here it is the
                        // exception text, and below it is the server's message for a non-ok
                        // response.
                        view.onChooseOtherFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> response) {
                        // If the response is null, the view hears nothing at all, neither success
                        // nor failure.
                        if (response != null) {
                            if (response.isOk()){
                                view.onChooseOtherSuccess(response.getResult());
                            }else {
                                view.onChooseOtherFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
