/*
 * Reads a Protecter by userId and sign, uploads one image as multipart form-data, and posts
 * caller-built form fields to an info-update endpoint.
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
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:  保姆注册-填写基本信息
 */

public interface BaRegisterInfoService {
    /**
     * Sends the same request as BaRegistIdService.GetCustomerId, so both return the same data for
     * the same arguments.
     */
    @GET("BbCustomer/GetBaIDNumber.ashx")
    Observable<BaseResponse<Protecter>> GetCustomerId(@Query("userId") String user_id, @Query("sign") String sign);

    /**
     * userId travels as a named part whose media type is set by the caller when it builds the
     * RequestBody.
     */
    @Multipart
    @POST("BbCustomer/uploadInfoImg.ashx")
    Observable<BaseResponse<UploadImageBean>> uploadFzPic(
            @Part("userId") RequestBody user_id,
            @Part MultipartBody.Part file
    );

    @FormUrlEncoded
    @POST("BbCustomer/updateInfo.ashx")
    Observable<BaseResponse<Protecter>> UpdateRegistInfo(@FieldMap Map<String, String> params);
}
