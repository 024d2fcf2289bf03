/*
 * Presenter and view pair that passes customer information as a map of string parameters and
 * receives a Protecter on success or a message on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;

import java.util.Map;

/*上传顾客信息接口契约*/
public interface IUploadCustomerInfoConstact {
    interface IUploadCustomerInfoPresenter extends IBasePresenter<IUploadCustomerInfoView> {
       public abstract void requestCtsInfo(Map<String,String> params);
    }

    interface IUploadCustomerInfoView extends IBaseView<IUploadCustomerInfoPresenter> {
        public abstract void onCtsInfoSuccess(Protecter protecter);
        public abstract void onCtsInfoFailed(String msg);
    }
}
