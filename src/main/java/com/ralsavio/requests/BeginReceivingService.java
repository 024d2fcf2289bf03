/*
 * Reads a BaDetail for a user. It then posts form maps that change online status, submit or refuse
 * an order, and send a location. Each POST takes its fields only from the caller's map, and a null
 * entry makes Retrofit throw before sending.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.BaDetail;
import com.ralsavio.bean.GrOderDetail;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:开始接单
 */

public interface BeginReceivingService {
        @GET("BbCustomer/GetBaDetail.ashx")
        Observable<BaseResponse<BaDetail>> getBaDetail(
                @Query("userId") String user_id
        );
        /**
         * The reply is parsed into BaDetail, the same type that getBaDetail reads.
         */
        @FormUrlEncoded
        @POST("Booking/UpdateOnlineStatus.ashx")
        Observable<BaseResponse<BaDetail>> updateOnlineStatus(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Booking/SubmitDDStatus.ashx")
        Observable<BaseResponse<GrOderDetail>> PostQdOrder(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Booking/BbRefuseDd.ashx")
        Observable<BaseResponse<GrOderDetail>> PostJjOrder(@FieldMap Map<String, String> params);

        /**
         * Posts to the location-update endpoint, but the reply is parsed as a GrOderDetail.
         */
        @FormUrlEncoded
        @POST("Booking/UpdateBbLocation.ashx")
        Observable<BaseResponse<GrOderDetail>> GetOrder(@FieldMap Map<String, String> params);
}
