/*
 * Fetches a list of Coupon for one user by GET. CancelYyOrderService.getRefund calls the same path
 * with other parameters.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Coupon;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description: 选择优惠券
 */

public interface ChooseCouponService {
    @GET("Coupon/GetCustomerCoupon.ashx")
    Observable<BaseResponse<List<Coupon>>> getCouponList(@Query("userId") String user_id);
}
