/*
 * Holds three Retrofit calls: one loads a Protecter by user id, one loads a list of Item for a
 * class id, and one posts a form map that returns a Protecter.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description: 保姆注册-填写注册基本信息
 */

public interface BaRegistService {
    /**
     * This path has no folder prefix, unlike the BbCustomer paths, so it resolves directly under
     * the base URL.
     */
    @GET("GetCustomerDetail.ashx")
    Observable<BaseResponse<Protecter>> GetCustomerDetail(@Query("userId") String user_id);

    @GET("Pic/GetPicList.ashx")
    Observable<BaseResponse<List<Item>>> getPicList(@Query("classId") String classId);

    @FormUrlEncoded
    @POST("BbCustomer/updateCId.ashx")
    Observable<BaseResponse<Protecter>> UpdateCId(@FieldMap Map<String, String> params);
}
