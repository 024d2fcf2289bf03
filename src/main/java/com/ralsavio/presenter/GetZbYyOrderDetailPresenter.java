/*
 * Sends two requests about one order and routes each outcome to the matching success or failure
 * callback on the attached view. One request fetches the order's detail by id; the other posts a
 * field map to update its status. Both methods follow the same path: read the view, build the
 * service from the shared base URL, run the call on the IO scheduler and deliver the reply on the
 * Android main thread. Neither method keeps the returned Subscription in mSubscriptions.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.IGetZbYyOrderDetailConstact;
import com.ralsavio.requests.GetZbYyOrderDetailService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetZbYyOrderDetailPresenter extends BasePresenter<IGetZbYyOrderDetailConstact.IGetZbYyOrderDetailView> implements IGetZbYyOrderDetailConstact.IGetZbYyOrderDetailPresenter{


    /**
     * The map is passed to UpdateYyOrderStatus unchanged, so its keys and values are whatever the
     * caller built. Both kinds of failure use onUpdateYyOrderStatusFailed: a transport error
     * passes the Throwable's message, and a not-ok reply passes the server's message.
     */
    @Override
    public void UpdateYyOrderStatus(Map<String, String> map) {
        IGetZbYyOrderDetailConstact.IGetZbYyOrderDetailView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderDetailService.class)
                .UpdateYyOrderStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUpdateYyOrderStatusFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> response) {
                        // A null body produces no callback at all, so the view hears nothing back
                        // for that request.
                        if (null != response) {
                            if (response.isOk()) {
                                view.onUpdateYyOrderStatusSuccess(response.getResult());
                            }
                            else {
                                view.onUpdateYyOrderStatusFailed(response.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * The id goes straight into getYyOrderDetail with no check. The view captured on entry is the
     * one called later, even if mViewRef holds a different view by then.
     */
    @Override
    public void requestGetYyOrderDetail(String id) {
        IGetZbYyOrderDetailConstact.IGetZbYyOrderDetailView view = mViewRef.get();
        if (view == null) {
            return;
        }

        RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(GetZbYyOrderDetailService.class)
                .getYyOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetYyOrderDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> response) {
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetYyOrderDetailSuccess(response.getResult());
                            }
                            else {
                                view.onGetYyOrderDetailFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
