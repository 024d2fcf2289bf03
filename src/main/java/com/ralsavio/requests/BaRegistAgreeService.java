/*
 * Retrofit calls for one agreement. A GET reads an Item by id, and a form POST sends caller-built
 * fields and returns a Protecter.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BaRegistAgreeService {
    /**
     * Uses the same path as getAboutUs. Retrofit leaves a null id out of the URL, so in that case
     * the two requests are identical.
     */
    @GET("Agreement/GetAgreement.ashx")
    Observable<BaseResponse<Item>> getRegistAgree(@Query("id") String id);

    /**
     * Each map entry becomes a form field, and a null key or value makes Retrofit throw before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST("BbCustomer/updateZlwsStatus.ashx")
    Observable<BaseResponse<Protecter>> UpdateRegistAgree(@FieldMap Map<String, String> params);
}
