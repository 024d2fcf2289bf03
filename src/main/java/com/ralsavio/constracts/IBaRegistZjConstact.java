/*
 * Contract for a registration step that submits a string map of details and uploads one image as a
 * multipart part, keyed by a customer ID RequestBody. The update answers with a Protecter, the
 * upload with an UploadImageBean, and each failure with an error string.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IBaRegistZjConstact {

    interface IBaRegistZjView extends IBaseView<IBaRegistZjPresenter> {

        void onUpdateRegistZjSuccess(Protecter protecter);

        void onUpdateRegistZjFailed(String err);

        void onUploadZjImagesSuccess(UploadImageBean uploadImageBean);

        void onUploadZjImagesFailed(String err);
    }


    interface IBaRegistZjPresenter extends IBasePresenter<IBaRegistZjView> {

        void UpdateRegistZjInfo(Map<String,String> map);

        void uploadZjImages(RequestBody customerId, MultipartBody.Part zjAvator);
    }


}
