/*
 * Requests MySalary records for one uid through MineSalaryService.getMyBalance and passes the
 * list, or a failure message, to the view. The call runs on the IO scheduler with replies on the
 * main thread. The returned Subscription is not kept.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.MySalary;
import com.ralsavio.constracts.IMineSalaryConstact;
import com.ralsavio.requests.MineSalaryService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineSalaryPresenter extends BasePresenter<IMineSalaryConstact.IMineSalaryView> implements IMineSalaryConstact.IMineSalaryPresenter {

    @Override
    public void requestMineSalary(String uid) {
        IMineSalaryConstact.IMineSalaryView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MineSalaryService.class)
                .getMyBalance(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<MySalary>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Throwable.getMessage may be null, so onGetMineSalaryFailed can receive null.
                    @Override
                    public void onError(Throwable e) {
                        view.onGetMineSalaryFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<MySalary>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                // Success hands over both the list and the reply's message text,
                                // so the view gets any server message alongside the data. Failure
                                // gets the message alone.
                                view.onGetMineSalarySuccess(response.getResult(), response.getMessage());
                            }
                            else {
                                view.onGetMineSalaryFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
