/*
 * Fetches a balance log for one uid through MineBalanceLogService and hands the resulting MySalary
 * list, or a failure message, to the attached view. The call runs on the IO scheduler and replies
 * arrive on the main thread. The returned Subscription is not kept.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.MySalary;
import com.ralsavio.constracts.IMineBalanceLogConstact;
import com.ralsavio.requests.MineBalanceLogService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineBalanceLogPresenter extends BasePresenter<IMineBalanceLogConstact.IMineBalanceLogView> implements IMineBalanceLogConstact.IMineBalanceLogPresenter {

    /**
     * uid goes to getBalanceLog unchanged. A transport error passes Throwable.getMessage, which
     * may be null; a not-ok reply passes the server's message; a null response calls nothing.
     */
    @Override
    public void requestMineBalanceLog(String uid) {
        IMineBalanceLogConstact.IMineBalanceLogView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MineBalanceLogService.class)
                .getBalanceLog(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<MySalary>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetMineBalanceLogFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<MySalary>> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                // Uses the same MySalary element type as the salary presenter, but
                                // passes only the list and not the reply's message.
                                view.onGetMineBalanceLogSuccess(response.getResult());
                            }
                            else {
                                view.onGetMineBalanceLogFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
