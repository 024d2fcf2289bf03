/*
 * Uploads photos as multipart requests and reads a Protecter by user id and sign. Every call
 * returns an rx.Observable of BaseResponse, so the Retrofit instance must have an RxJava call
 * adapter.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Protecter;
import com.ralsavio.bean.UploadImageBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:  保姆注册-上传身份证照片
 */

public interface BaRegistIdService {
    /**
     * classid and userId go as named form-data parts. The file must be a MultipartBody.Part that
     * already carries its own part name and filename, because the annotation gives none.
     */
    @Multipart
    @POST("BbCustomer/UploadIdImg.ashx")
    Observable<BaseResponse<UploadImageBean>> uploadIdImags(
            @Part("classid") RequestBody classid,
            @Part("userId") RequestBody user_id,
            @Part MultipartBody.Part file
    );
    /**
     * Builds exactly the same request as uploadIdImags, so callers choose between the two by name
     * only.
     */
    @Multipart
    @POST("BbCustomer/UploadIdImg.ashx")
    Observable<BaseResponse<UploadImageBean>> uploadIdImags01(
            @Part("classid") RequestBody classid,
            @Part("userId") RequestBody user_id,
            @Part MultipartBody.Part file
    );
    /**
     * Both values are query strings, and either one is left out of the URL when null.
     */
    @GET("BbCustomer/GetBaIDNumber.ashx")
    Observable<BaseResponse<Protecter>> GetCustomerId(@Query("userId") String user_id, @Query("sign") String sign);
}
