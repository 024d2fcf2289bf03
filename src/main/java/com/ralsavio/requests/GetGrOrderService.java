/*
 * Holds six methods that each send the same GET with userId and sign and parse a GrOder list. Only
 * the argument values shape the request, because the method name never reaches the server.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetGrOrderService {
    /**
     * For example, getGrOrderallList(u, s) and getGrOrderxdList(u, s) both build
     * GetUserGrDdList.ashx?userId=u&sign=s, so they send the same request.
     */
    @GET("Booking/GetUserGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getGrOrderallList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getGrOrderffList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getGrOrderfkList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getGrOrderfwList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getGrOrderfwzList(@Query("userId") String user_id, @Query("sign") String sign);

    @GET("Booking/GetUserGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getGrOrderxdList(@Query("userId") String user_id, @Query("sign") String sign);
}
