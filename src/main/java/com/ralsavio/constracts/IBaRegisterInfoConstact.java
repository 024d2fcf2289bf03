/*
 * Contract for a registration-info screen that combines three requests: a map-based info update, a
 * customer-ID lookup by ID and type, and one image upload sent as a customer ID RequestBody plus a
 * multipart part. Each request has its own success and failure callbacks, and both the update and
 * the lookup return a Protecter.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IBaRegisterInfoConstact {

    interface IBaRegisterInfoView extends IBaseView<IBaRegisterInfoPresenter> {

        void onUpdateRegistInfoSuccess(Protecter protecter);

        void onUpdateRegistInfoFailed(String err);


        void onGetCustomerIdFailed(String err);

        void onGetCustomerIdSuccess(Protecter protecter);

        void onUploadFzImagesSuccess(UploadImageBean uploadImageBean);

        void onUploadFzImagesFailed(String err);
    }


    interface IBaRegisterInfoPresenter extends IBasePresenter<IBaRegisterInfoView> {

        void UpdateRegistInfo(Map<String,String> map);

        void requestCustmerId(String id, String type);

        void uploadFzImages(RequestBody customerId, MultipartBody.Part zjAvator);
    }


}
