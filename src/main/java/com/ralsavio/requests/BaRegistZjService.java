/*
 * Uploads one image together with a userId part. It then posts form fields to the same status
 * endpoint that BaRegistAgreeService.UpdateRegistAgree uses.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * @Description:  保姆注册-上传证件照片
 */

public interface BaRegistZjService {
    /**
     * The file part must be built with its own name, since the annotation supplies none.
     */
    @Multipart
    @POST("BbCustomer/UploadBazImg.ashx")
    Observable<BaseResponse<UploadImageBean>> uploadZjImags(
            @Part("userId") RequestBody user_id,
            @Part MultipartBody.Part file
    );

    /**
     * Field names and values come entirely from the caller's map, and none are added here.
     */
    @FormUrlEncoded
    @POST("BbCustomer/updateZlwsStatus.ashx")
    Observable<BaseResponse<Protecter>> UpdateRegistZjInfo(@FieldMap Map<String, String> params);
}
