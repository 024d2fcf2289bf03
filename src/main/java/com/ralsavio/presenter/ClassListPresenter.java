/*
 * Requests the list of Team entries for an id and passes it to the class-list view.
 * requestClassList reads the view from mViewRef, runs the ClassListService call on the IO
 * scheduler, and reports back on the Android main thread through onGetClassListSuccess or
 * onGetClassListFailed.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Team;
import com.ralsavio.constracts.IClassListConstact;
import com.ralsavio.requests.ClassListService;
import com.ralsavio.utils.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassListPresenter extends BasePresenter<IClassListConstact.IClassListView> implements IClassListConstact.IClassListPresenter {
    @Override
    public void requestClassList(String id) {
        // If no view is attached, the method returns before any request is made, and the captured
        // view is the one the observer later calls.
        final IClassListConstact.IClassListView view = mViewRef.get();
        if (view == null) return;

        RetrofitClient.getInstance("https://www.service.example//Handler/Interface/").create(ClassListService.class)
                .getClassList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<Team>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors are reported with the exception's message,
                        // which can be null.
                        view.onGetClassListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<List<Team>> response) {
                        // A null response causes no callback. A non-ok response sends the server's
                        // message to the same failure method used for exceptions.
                        if (response != null) {
                            if (response.isOk()){
                                view.onGetClassListSuccess(response.getResult());
                            }else {
                                view.onGetClassListFailed(response.getMessage());
                            }
                        }
                    }
                });
    }
}
