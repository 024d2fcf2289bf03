/*
 * Declares six Retrofit GET calls to Booking/GetDdList.ashx. Each sends the same userId and status
 * query parameters and returns an RxJava Observable of a BaseResponse wrapping a list of GrOder.
 * The method chosen does not change the request; only the status value the caller passes differs.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetZbYyOrderService {
    /**
     * Retrofit resolves this path against its base URL and leaves a null query argument out of the
     * URL.
     */
    @GET("Booking/GetDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderallList(@Query("userId") String userId, @Query("status") String status);

    @GET("Booking/GetDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderffList(@Query("userId") String userId, @Query("status") String status);

    @GET("Booking/GetDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderfkList(@Query("userId") String userId, @Query("status") String status);

    @GET("Booking/GetDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderfwList(@Query("userId") String userId, @Query("status") String status);

    @GET("Booking/GetDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderfwzList(@Query("userId") String userId, @Query("status") String status);

    @GET("Booking/GetDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getYyOrderxdList(@Query("userId") String userId, @Query("status") String status);
}
