/*
 * Loads the problem list, with no parameters, and hands it to the view. The BaseSubscriber used
 * here receives errors as ExceptionHandle.ResponeThrowable. When reporting a failure, its message
 * field is preferred over getMessage().
 */
package com.ralsavio.presenter;

import android.text.TextUtils;

import com.valtelix.baseframework.http.BaseResponse;
import com.valtelix.baseframework.http.BaseSubscriber;
import com.valtelix.baseframework.http.ExceptionHandle;
import com.valtelix.baseframework.utils.Utils;
import com.ralsavio.bean.Item;
import com.ralsavio.constracts.IProblemListConstact;
import com.ralsavio.requests.ProblemListService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemListPresenter extends BasePresenter<IProblemListConstact.IProblemListView> implements IProblemListConstact.IProblemListPresenter {
    @Override
    public void requestProblems() {
        // No view means no request, since there would be nothing to deliver the list to.
        final IProblemListConstact.IProblemListView view = mViewRef.get();
        if (null == view) {
            return;
        }
        ProblemListService problemListService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(ProblemListService.class);
        // The call runs on an IO thread and its callbacks on the main thread, so the view methods
        // can update the UI directly.
        problemListService.getProblemList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<List<Item>>>(Utils.getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // TextUtils.isEmpty is true for both null and "", so a message field of
                        // null or "" falls back to getMessage(). A message field of "timeout" is
                        // passed as "timeout" whatever getMessage() returns.
                        view.onGetProblemListFailed(TextUtils.isEmpty(throwable.message) ? throwable.getMessage() : throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse<List<Item>> listBaseResponse) {
                        if (listBaseResponse != null) {
                            if (listBaseResponse.isOk()) {
                                // On success the server message is passed along with the list, so
                                // the view gets both.
                                view.onGetProblemListSuccess(listBaseResponse.getResult(),listBaseResponse.getMessage());
                            } else {
                                // A null response skips both branches, and the view is not told
                                // anything.
                                view.onGetProblemListFailed(listBaseResponse.getMessage());
                            }
                        }
                    }

                    // Left empty; in this subscriber, responses are handled in the onNext override
                    // above.
                    @Override
                    public void onResult(BaseResponse<List<Item>> listBaseResponse) {

                    }
                });
    }
}
