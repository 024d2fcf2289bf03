/*
 * Updates cancel status by form POST, queries a RefundPrice with order id, status and price, and
 * submits a refund. All three replies are parsed into RefundPrice.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.RefundPrice;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CancelYyOrderService {
    @FormUrlEncoded
    @POST("Booking/UpdateCancelStatus.ashx")
    Observable<BaseResponse<RefundPrice>> UpdateOrderStatus(@FieldMap Map<String, String> params);

    /**
     * Reuses the coupon path that ChooseCouponService queries by userId, but sends three other
     * parameters and expects a RefundPrice. Any null argument is dropped from the URL.
     */
    @GET("Coupon/GetCustomerCoupon.ashx")
    Observable<BaseResponse<RefundPrice>> getRefund(
            @Query("orderid") String orderid,
            @Query("status") String status,
            @Query("yprice") String yprice
            );
    @FormUrlEncoded
    @POST("Refund/WxRefundmoney.ashx")
    Observable<BaseResponse<RefundPrice>> SubmitRefundPrice(@FieldMap Map<String, String> params);

}
