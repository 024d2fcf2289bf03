/*
 * A GET sends a tel number as a query and yields a Category. A form POST sends caller-built fields
 * and yields a Protecter.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Category;
import com.ralsavio.bean.Protecter;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description: 保姆注册-获取验证码
 */

public interface BaRegistTelService {
    @GET("BbCustomer/Verification.ashx")
    Observable<BaseResponse<Category>> getLogin(@Query("tel") String tel);

    /**
     * Retrofit form-encodes each map entry, and a null value throws IllegalArgumentException while
     * the request is being built.
     */
    @FormUrlEncoded
    @POST("BbCustomer/UploadTel.ashx")
    Observable<BaseResponse<Protecter>> getLoginApp(@FieldMap Map<String, String> params);
}
