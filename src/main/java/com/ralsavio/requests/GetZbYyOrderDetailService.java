/*
 * Reads one GrOderDetail by ddId and posts caller-built form fields to an order-status endpoint,
 * which returns another GrOderDetail.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GetZbYyOrderDetailService {
    @GET("Booking/GetDdDetail.ashx")
    Observable<BaseResponse<GrOderDetail>> getYyOrderDetail(@Query("ddId") String ddid);
    /**
     * Field names and values come entirely from the map, and a null value makes Retrofit throw
     * before anything is sent.
     */
    @FormUrlEncoded
    @POST("Booking/UpdateGsOrderStatus.ashx")
    Observable<BaseResponse<GrOderDetail>> UpdateYyOrderStatus(@FieldMap Map<String, String> params);
}
