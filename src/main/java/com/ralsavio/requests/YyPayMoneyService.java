/*
 * Retrofit calls for paying a booking: a pay detail lookup by ddId and couponId, and a payment
 * info request whose path and parameters match PayMoneyService.GetPayDetail, with describe sent as
 * motto.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface YyPayMoneyService {
    @GET("Salary/GetGsPayDetail.ashx")
    Observable<BaseResponse<GrOderDetail>> getPayMoneyDetail(@Query("ddId") String orderId, @Query("couponId") String couponId);

    @GET("Salary/WxPaymoney.ashx")
    Observable<BaseResponse<PayInfo>> GetPayDetail(@Query("code") String code, @Query("price") String price,
                                                   @Query("userId") String userId, @Query("motto") String describe);

}
