/*
 * Fetches the answers for an id and passes them to the answer-list view, together with the
 * response message and a problem count. Unlike the plain Observer used in the other presenters, it
 * subscribes with a BaseSubscriber built from Utils.getContext(), whose onError receives an
 * ExceptionHandle.ResponeThrowable. As elsewhere, the request runs on the IO scheduler and the
 * callbacks run on the Android main thread.
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Item;
import com.ralsavio.constracts.IGetAnswerListConstact;
import com.ralsavio.requests.GetAnswerListService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAnswerListPresenter extends BasePresenter<IGetAnswerListConstact.IGetAnswerListView> implements IGetAnswerListConstact.IGetAnswerListPresenter {
    @Override
    public void requestAnswers(String id) {
        final IGetAnswerListConstact.IGetAnswerListView view = mViewRef.get();
        // The view is read once and the observer captures it; if it is null, no request is made.
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(GetAnswerListService.class)
                .getAnswers(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<List<Item>>>(Utils.getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // The throwable's own message field is used first. TextUtils.isEmpty
                        // treats both null and "" as empty, and in either case the code falls back
                        // to getMessage().
                        view.onGetAnswerListFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> response) {
                        // On success the view gets three values from the same response: the Item
                        // list, getMessage() and getproblemcount().
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetAnswerListSuccess(response.getResult(), response.getMessage(), response.getproblemcount());
                            }else {
                                view.onGetAnswerListFailed(response.getMessage());
                            }
                        }
                    }

                    // onResult does nothing here, so results reach the view only through the
                    // overridden onNext.
                    @Override
                    public void onResult(BaseResponse<List<Item>> response) {

                    }
                });
    }
}
