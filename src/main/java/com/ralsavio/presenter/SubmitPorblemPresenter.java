/*
 * Sends a problem report built from a map to SubmitProblemService and tells the view whether it
 * succeeded. On success the view gets the returned Item; on failure it gets a message. With no
 * attached view, nothing is sent.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.constracts.ISubmitProblemConstact;
import com.ralsavio.requests.SubmitProblemService;
import com.ralsavio.utils.RetrofitClient;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitPorblemPresenter extends BasePresenter<ISubmitProblemConstact.ISubmitPorblemView> implements ISubmitProblemConstact.ISubmitProblemPresenter {
    @Override
    public void SubmitProblem(Map<String, String> map) {
        final ISubmitProblemConstact.ISubmitPorblemView view = mViewRef.get();
        if (null == view) {
            return;
        }
        SubmitProblemService submitPorblemService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(SubmitProblemService.class);
        // The map is passed on unchanged; the network call runs on an IO thread and the callbacks
        // on the main thread, so the view can update the UI.
        submitPorblemService.submitProblem(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Item>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, so onSubmitProblemFailed must accept null.
                        view.onSubmitProblemFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Item> itemBaseResponse) {
                        // isOk chooses success with getResult or failure with getMessage, and a
                        // null response reaches neither callback.
                        if (itemBaseResponse!=null){
                            if (itemBaseResponse.isOk()){
                                view.onSubmitProblemSuccess(itemBaseResponse.getResult());
                            }else {
                                view.onSubmitProblemFailed(itemBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }
}
