/*
 * Contract for uploading ID images and looking up a customer ID. Both upload methods take classid
 * and userId as RequestBody parts plus one multipart file part. Each reports an UploadImageBean to
 * its own callback pair, so the view can tell which upload finished. requestCustmerId takes an ID
 * and a type and answers with a Protecter.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IBaRegistIdConstact {

    interface IBaRegistIdView extends IBaseView<IBaRegistIdPresenter> {

        void onUploadIdImagesSuccess(UploadImageBean uploadImageBean);

        void onUploadIdImagesFailed(String err);

        void onUploadIdImages01Success(UploadImageBean uploadImageBean);

        void onUploadIdImages01Failed(String err);

        void onGetCustomerIdSuccess(Protecter protecter);

        void onGetCustomerIdFailed(String err);
    }


    interface IBaRegistIdPresenter extends IBasePresenter<IBaRegistIdView> {

        void uploadIdImages(RequestBody classid, RequestBody userId, MultipartBody.Part zjAvator);

        void uploadIdImages01(RequestBody classid, RequestBody userId, MultipartBody.Part zjIdCard);

        void requestCustmerId(String id, String type);
    }


}
