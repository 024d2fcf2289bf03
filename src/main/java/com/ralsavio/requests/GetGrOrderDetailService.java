/*
 * Reads the GrOderBa list and the GrOderDetail for one order id, and posts a cancel form. Both
 * GETs send the ddid argument under the query name grddId.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderBa;
import com.ralsavio.bean.GrOderDetail;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GetGrOrderDetailService {
    @GET("Booking/GetUserGrDdBaList.ashx")
    Observable<BaseResponse<List<GrOderBa>>> getGrOrderBaList(@Query("grddId") String ddid);
    @GET("Booking/GetUserGrDdDetail.ashx")
    Observable<BaseResponse<GrOderDetail>> getGrOrderDetail(@Query("grddId") String ddid);
    /**
     * Identical to GetBaGrOrderDetailService.UpdateCancelStatus, and the caller's map decides the
     * fields.
     */
    @FormUrlEncoded
    @POST("Booking/BbCancelDd.ashx")
    Observable<BaseResponse<GrOderDetail>> UpdateCancelStatus(@FieldMap Map<String, String> params);
}
