/*
 * Holds six methods that each send the same GET to GetUserDdList.ashx with userId and sign and
 * parse a GrOder list. The method name never reaches the request.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetYyOrderService {
    /**
     * getYyOrderallList(u, s) and getYyOrderfkList(u, s) both produce ?userId=u&sign=s, so they
     * return the same data. A null sign is left out of the URL.
     */
    @GET("Booking/GetUserDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderallList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderffList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderfkList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderfwList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderfwzList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderxdList(@Query("userId") String user_id, @Query("sign") String sign);
}
