/*
 * Sends a user id and a code to the remote submitCode endpoint and reports the outcome to the
 * attached view. SubmitCode reads the view once and stops if there is none. Otherwise it runs the
 * request on an IO thread and, on the Android main thread, passes either the Role result or an
 * error message to the view.
 */
package com.ralsavio.presenter;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Role;
import com.ralsavio.constracts.IMoreSetConstact;
import com.ralsavio.requests.MoreSetService;
import com.ralsavio.utils.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreSetPresenter extends BasePresenter<IMoreSetConstact.IMoreSetView> implements IMoreSetConstact.IMoreSetPresenter {
    @Override
    public void SubmitCode(String userId,String code) {
        // When mViewRef yields null, the method returns before building the service, so no request
        // is sent and no callback ever fires.
        final IMoreSetConstact.IMoreSetView view = mViewRef.get();
        if (null == view) {
            return;
        }
        MoreSetService submitCodeService = RetrofitClient.getInstance("https://www.service-host.example//Handler/Interface/").create(MoreSetService.class);
        submitCodeService.submitCode(userId,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Role>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, for example for an exception created without
                        // a message, so onSubmitCodeFailed must cope with null.
                        view.onSubmitCodeFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Role> codeRoleBaseResponse) {
                        // A null response calls neither onSubmitCodeSuccess nor
                        // onSubmitCodeFailed, so the view gets no answer for that request.
                        if (codeRoleBaseResponse!=null){
                            if(codeRoleBaseResponse.isOk()){
                                view.onSubmitCodeSuccess(codeRoleBaseResponse.getResult());
                            }else {
                                view.onSubmitCodeFailed(codeRoleBaseResponse.getMessage());
                            }
                        }
                    }
                });
    }

}
