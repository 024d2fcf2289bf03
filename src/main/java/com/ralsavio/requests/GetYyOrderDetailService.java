/*
 * Fetches one GrOderDetail by ddId, and a null ddid drops the parameter.
 * GetZbYyOrderDetailService.getYyOrderDetail sends the identical request.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetYyOrderDetailService {
    @GET("Booking/GetDdDetail.ashx")
    Observable<BaseResponse<GrOderDetail>> getYyOrderDetail(@Query("ddId") String ddid);
}
