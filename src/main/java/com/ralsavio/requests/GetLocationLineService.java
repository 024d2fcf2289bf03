/*
 * Fetches one GrOderDetail for an order and a user. The user_id argument is sent under the query
 * name bbId, and ddid under grddId.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetLocationLineService {
    @GET("Booking/GetLocationline.ashx")
    Observable<BaseResponse<GrOderDetail>> getLocationLine(@Query("grddId") String ddid,
                                                           @Query("bbId") String user_id);
}
