/*
 * Backs the registration form with three calls: loading customer detail by id, loading a picture
 * list for a class id, and submitting an update map. The detail call uses BaseSubscriber with its
 * ResponeThrowable errors; the other two use plain Observers. All run on the IO scheduler and call
 * back on the main thread, routing by isOk to the view's success or failed method for that call.
 * Without an attached view no request is made, and null replies are ignored.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;
import com.ralsavio.constracts.IBaRegistConstact;
import com.ralsavio.requests.BaRegistService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaRegistPresenter extends BasePresenter<IBaRegistConstact.IBaRegistView> implements IBaRegistConstact.IBaRegistPresenter {

    @Override
    public void requestCustmerDetail(String id) {
        // Captured once; later callbacks go to this instance.
        final IBaRegistConstact.IBaRegistView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistService.class)
                .GetCustomerDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<Protecter>>(Utils.getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Prefers the handled message; when that field is null or empty, the
                        // throwable's getMessage is used.
                        view.onGetCustomerDetailFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            view.onGetCustomerDetailSuccess(response.getResult());
                        } else {
                            view.onGetCustomerDetailFailed(response.getMessage());
                        }
                    }

                    // Empty; outcomes go through onNext.
                    @Override
                    public void onResult(BaseResponse<Protecter> response) {

                    }

                });
    }

    /**
     * Fetches the picture list for a class id.
     */
    @Override
    public void requestPicList(String classId) {
        final IBaRegistConstact.IBaRegistView view = mViewRef.get();
        if (view == null) {
            return;
        }

        // The class id is forwarded to getPicList unchanged.
        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistService.class)
                .getPicList(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Item>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onGetPicListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            // Success also forwards the server message alongside the list, which
                            // the other success callbacks here do not; the list is passed as
                            // returned and may be null or empty.
                            view.onGetPicListSuccess(response.getResult(), response.getMessage());
                        } else {

                            view.onGetPicListFailed(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void UpdateCId(Map<String, String> map) {
        final IBaRegistConstact.IBaRegistView view = mViewRef.get();
        if (view == null) {
            return;
        }

        // The map goes to the service as given; this code does not check which keys it holds.
        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(BaRegistService.class)
                .UpdateCId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Protecter>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The raw exception message goes to the view and may be null.
                        view.onUpdateCIdFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Protecter> response) {

                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            // Success hands back the Protecter returned by the update.
                            view.onUpdateCIdSuccess(response.getResult());
                        } else {
                            view.onUpdateCIdFailed(response.getMessage());
                        }
                    }
                });

    }
}
