/*
 * Fetches the comments for one uid through MineCommentListService and delivers the MyComment list,
 * or a failure message, to the view. The call runs on the IO scheduler with replies on the main
 * thread. Its Subscription is added to the inherited mSubscriptions rather than dropped.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.MyComment;
import com.ralsavio.constracts.IMineCommentListConstact;
import com.ralsavio.requests.MineCommentListService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCommentListPresenter extends BasePresenter<IMineCommentListConstact.IMineCommentListView> implements IMineCommentListConstact.IMineCommentListPresenter{

    /**
     * Returns without sending anything when mViewRef has no view. The view found on entry is the
     * one every later callback uses.
     */
    @Override
    public void requestMineCommentList(String uid) {
        IMineCommentListConstact.IMineCommentListView view = mViewRef.get();
        if (view == null) {
            return;
        }

        mSubscriptions.add(RetrofitClient
                .getInstance("https://www.api-host.example//Handler/Interface/")
                .create(MineCommentListService.class)
                .getMyComment(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<MyComment>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetMineCommentListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<MyComment>> response) {
                        // A null response triggers neither callback. Otherwise isOk picks success
                        // with the list, or failure with the server's message.
                        if (null != response) {
                            if (response.isOk()) {
                                view.onGetMineCommentListSuccess(response.getResult());
                            }
                            else {
                                view.onGetMineCommentListFailed(response.getMessage());
                            }
                        }
                    }
                }));
    }
}
