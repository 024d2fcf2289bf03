/*
 * Holds four methods that each send the same GET with userId, bastatus and status and differ only
 * in name.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetBaGrOrderService {
    /**
     * The request depends only on the three arguments. Passing the same values to any of the four
     * methods builds the same URL and yields the same list, and a null argument is dropped from
     * that URL.
     */
    @GET("Booking/GetGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getBaGrOrderallList(@Query("userId") String user_id, @Query("bastatus") String bastatus, @Query("status") String status);
    @GET("Booking/GetGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getBaGrOrderfkList(@Query("userId") String user_id, @Query("bastatus") String bastatus, @Query("status") String status);
    @GET("Booking/GetGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getBaGrOrderfwList(@Query("userId") String user_id, @Query("bastatus") String bastatus, @Query("status") String status);
    @GET("Booking/GetGrDdList.ashx")
    Observable<BaseResponse<List<GrOder>>> getBaGrOrderfwzList(@Query("userId") String user_id, @Query("bastatus") String bastatus, @Query("status") String status);
}
