/*
 * Requests the about-us item from the server and reports the outcome to the attached view. The
 * call runs on the IO scheduler and its callbacks on the main thread. A reply marked not ok and a
 * transport error both end in the failed callback, carrying the server message or the exception
 * message respectively.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.constracts.IAboutUsConstact;
import com.ralsavio.requests.AboutUsService;
import com.ralsavio.utils.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsPresenter extends BasePresenter<IAboutUsConstact.IAboutUsView> implements IAboutUsConstact.IAboutUsPresenter {
    @Override
    public void requestGetAboutUs() {

        // Read once: with no view attached nothing is requested, and the callbacks keep using this
        // captured instance.
        final IAboutUsConstact.IAboutUsView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient.getInstance("https://www.service-api.example//Handler/Interface/").create(AboutUsService.class)
                .getAboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Item>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The exception message may be null and is passed on as is.
                        view.onGetAboutUsFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Item> response) {

                        // A null reply produces no callback at all.
                        if (response == null) {
                            return;
                        }

                        if (response.isOk()) {
                            view.onGetAboutUsSuccess(response.getResult());
                        } else {
                            view.onGetAboutUsFailed(response.getMessage());
                        }
                    }
                });
    }
}
