/*
 * Sends five order and status requests through BeginReceivingService and reports each result to an
 * IBeginReceivingView. Four take a prepared string map and one takes a single id string. Every
 * method takes the view from mViewRef, stops if it is absent, runs the call on the io scheduler
 * and delivers on the main thread. Each response goes through the same check: a null response is
 * dropped, isOk() selects the success callback with getResult(), and anything else selects the
 * failure callback with getMessage(). The three order methods return GrOderDetail, while the
 * status update and the detail lookup return BaDetail.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.BaDetail;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.constracts.IBeginReceivingConstact;
import com.ralsavio.requests.BeginReceivingService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeginReceivingPresenter extends BasePresenter<IBeginReceivingConstact.IBeginReceivingView> implements IBeginReceivingConstact.IBeginReceivingPresenter {
    @Override
    public void GetOrderInfo(Map<String, String> map) {
        // This local view is the one every callback below talks to. Later changes to mViewRef do
        // not redirect them.
        IBeginReceivingConstact.IBeginReceivingView view=mViewRef.get();
        // Without a view nothing is sent, so callers get no callback in that case.
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // GetOrder receives the caller's map untouched. Any required keys are the caller's
        // responsibility.
        Observable<BaseResponse<GrOderDetail>> observable=retrofitClient.create(BeginReceivingService.class).GetOrder(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error and a rejected response share onGetOrderFailed. Here the
                        // text is e.getMessage(), which can be null.
                        view.onGetOrderFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {
                        // A null response reaches neither callback.
                        if(grOderDetailBaseResponse==null) return;
                        if (grOderDetailBaseResponse.isOk()) {
                            // A successful order fetch passes the GrOderDetail from getResult().
                            view.onGetOrderSuccess(grOderDetailBaseResponse.getResult());
                        } else {
                            view.onGetOrderFailed(grOderDetailBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void SubmitOnlineStatus(Map<String, String> map) {
        IBeginReceivingConstact.IBeginReceivingView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The online status update answers with a BaDetail, not an order object, and that BaDetail
        // is what the success callback receives.
        Observable<BaseResponse<BaDetail>> observable=retrofitClient.create(BeginReceivingService.class).updateOnlineStatus(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BaDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors on the status update are reported through the same
                        // failure method as a response that isOk() rejects.
                        view.onSubmitOnlineStatusFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<BaDetail> baDetailBaseResponse) {
                        // A null response is ignored without notifying the view.
                        if(baDetailBaseResponse==null)return;
                        if (baDetailBaseResponse.isOk()) {
                            view.onSubmitOnlineStatusSuccess(baDetailBaseResponse.getResult());
                        } else {
                            view.onSubmitOnlineStatusFailed(baDetailBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void SubmitPostJjOrder(Map<String, String> map) {
        IBeginReceivingConstact.IBeginReceivingView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // PostJjOrder and PostQdOrder below have the same shape: map in, GrOderDetail out. They
        // differ only in the service method and the view callbacks they use.
        Observable<BaseResponse<GrOderDetail>> observable=retrofitClient.create(BeginReceivingService.class).PostJjOrder(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed post reports e.getMessage(), possibly null.
                        view.onPostJjOrderFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {
                        // A null answer is dropped without any callback.
                        if(grOderDetailBaseResponse==null) return;
                        if (grOderDetailBaseResponse.isOk()) {
                            // When isOk() holds, the returned GrOderDetail goes to
                            // onPostJjOrderSuccess.
                            view.onPostJjOrderSuccess(grOderDetailBaseResponse.getResult());
                        } else {
                            view.onPostJjOrderFailed(grOderDetailBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void SubmitPostQdOrder(Map<String, String> map) {
        IBeginReceivingConstact.IBeginReceivingView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // The same flow as SubmitPostJjOrder, sent through PostQdOrder and reported to the Qd
        // callbacks.
        Observable<BaseResponse<GrOderDetail>> observable=retrofitClient.create(BeginReceivingService.class).PostQdOrder(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GrOderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onPostQdOrderFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<GrOderDetail> grOderDetailBaseResponse) {
                        // A null response is skipped.
                        if(grOderDetailBaseResponse==null) return;
                        if (grOderDetailBaseResponse.isOk()) {
                            // When isOk() holds, the GrOderDetail from getResult() goes to
                            // onPostQdOrderSuccess; otherwise the message goes to the failure
                            // method.
                            view.onPostQdOrderSuccess(grOderDetailBaseResponse.getResult());
                        } else {
                            view.onPostQdOrderFailed(grOderDetailBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestBaDetail(String baid) {
        IBeginReceivingConstact.IBeginReceivingView view=mViewRef.get();
        if(view==null){
            return;
        }
        RetrofitClient retrofitClient=RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/");
        // Unlike the map-based calls, this passes only the baid string to getBaDetail.
        Observable<BaseResponse<BaDetail>> observable=retrofitClient.create(BeginReceivingService.class).getBaDetail(baid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BaDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported with e.getMessage().
                        view.onGetBaDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<BaDetail> baDetailBaseResponse) {
                        if(baDetailBaseResponse==null)return;
                        if (baDetailBaseResponse.isOk()) {
                            // A successful lookup gives the view the BaDetail result.
                            view.onGetBaDetailSuccess(baDetailBaseResponse.getResult());
                        } else {
                            view.onGetBaDetailFailed(baDetailBaseResponse.getMessage());
                        }
                    }
                });
    }
}
