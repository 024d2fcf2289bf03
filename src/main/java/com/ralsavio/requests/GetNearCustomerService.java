/*
 * Fetches a GrOderDetail list from the nearby-customers endpoint using a user id, two sign values
 * and coordinates. Latitude and longitude are plain strings, so the caller decides their format.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetNearCustomerService {
    @GET("BbCustomer/GetnearbyCutomers.ashx")
    Observable<BaseResponse<List<GrOderDetail>>> getNearCustomer(
            @Query("userId") String userId,
            @Query("sign") String sign,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("asign") String asign
    );
}
