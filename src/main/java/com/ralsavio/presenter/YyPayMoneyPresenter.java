package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;
import com.ralsavio.constracts.IYyPayMoneyConstact;
import com.ralsavio.requests.YyPayMoneyService;
import com.ralsavio.utils.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter behind IYyPayMoneyView. It works like PayMoneyPresenter, but its requests are keyed by
 * baCode and userName and carry no token.
 */
public class YyPayMoneyPresenter extends BasePresenter<IYyPayMoneyConstact.IYyPayMoneyView> implements IYyPayMoneyConstact.IYyPayMoneyPresenter {
    @Override
    public void GetPayInfo(String baCode, String paymoney, String baTime, String userName) {
        // The view is read once for the callbacks. If it is null, no request is sent.
        final IYyPayMoneyConstact.IYyPayMoneyView view = mViewRef.get();
        if (null == view) {
            return;
        }
        YyPayMoneyService yyPayMoneyService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(YyPayMoneyService.class);
        // The argument order baCode, paymoney, baTime, userName must match GetPayDetail. All are
        // strings, so a swap still compiles.
        yyPayMoneyService.GetPayDetail(baCode, paymoney, baTime, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() of a network error can be null.
                        view.onGetPayInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<PayInfo> userInfoBaseResponse) {
                        // A null response is ignored. When isOk() is false, the server message
                        // goes to the failure callback.
                        if (userInfoBaseResponse != null) {
                            if (userInfoBaseResponse.isOk()) {
                                view.onGetPayInfoSuccess(userInfoBaseResponse.getResult());
                            } else {
                                view.onGetPayInfoFailed(userInfoBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as GetPayInfo, reporting through the pay-money-detail callback pair.
     */
    @Override
    public void requestGetPayMoneyDetaill(String baCode, String userName) {
        final IYyPayMoneyConstact.IYyPayMoneyView view = mViewRef.get();
        if (null == view) {
            return;
        }
        YyPayMoneyService yyPayMoneyService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(YyPayMoneyService.class);
        yyPayMoneyService.getPayMoneyDetail(baCode, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetPayMoneyDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {
                        // The same null and non-ok rules apply as in GetPayInfo.
                        if (grOderDetailBaseResponse != null) {
                            if (grOderDetailBaseResponse.isOk()) {
                                view.onGetPayMoneyDetailSuccess(grOderDetailBaseResponse.getResult());
                            } else {
                                view.onGetPayMoneyDetailFailed(grOderDetailBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }
}
