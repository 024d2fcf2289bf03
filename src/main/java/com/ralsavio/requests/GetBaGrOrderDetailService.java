/*
 * Reads one GrOderDetail by order id and user id, and posts form maps for a location-distance
 * update and a cancel. All three replies are parsed into GrOderDetail.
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

public interface GetBaGrOrderDetailService {
    /**
     * The ddid argument goes out under the query name grddId.
     */
    @GET("Booking/GetGrDdDetail.ashx")
    Observable<BaseResponse<GrOderDetail>> getBaGrOrderDetail(@Query("grddId") String ddid, @Query("userId") String user_id);
    @FormUrlEncoded
    @POST("Booking/LocationDistance.ashx")
    Observable<BaseResponse<GrOderDetail>> UpdateBaLocation(@FieldMap Map<String, String> params);
    /**
     * Sends the same request as GetGrOrderDetailService.UpdateCancelStatus.
     */
    @FormUrlEncoded
    @POST("Booking/BbCancelDd.ashx")
    Observable<BaseResponse<GrOderDetail>> UpdateCancelStatus(@FieldMap Map<String, String> params);
}
