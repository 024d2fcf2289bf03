/*
 * Reads a user's Coupon list by GET and submits a coupon by form POST, which returns a single
 * Coupon.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Coupon;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description: 优惠券列表
 */

public interface CouponListService {
    @GET("Coupon/GetCouponSy.ashx")
    Observable<BaseResponse<List<Coupon>>> getCouponList(@Query("userId") String user_id);
    /**
     * The map must hold every field the endpoint needs, because nothing is added here.
     */
    @FormUrlEncoded
    @POST("Coupon/SubCouponID.ashx")
    Observable<BaseResponse<Coupon>> submitCoupon(@FieldMap Map<String, String> params);
}
