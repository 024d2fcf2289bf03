/*
 * Retrofit calls for paying an order. They fetch the pay detail for an order, coupon and bbId,
 * post the payment as a form, and request payment info for a code, price and user. Each returns an
 * RxJava Observable that sends its request when subscribed.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.PayInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PayMoneyService {
    /**
     * The orderId argument is sent as grddId, alongside couponId and bbId.
     */
    @GET("Salary/GetPayDetail.ashx")
    Observable<BaseResponse<GrOderDetail>> getPayMoneyDetail(@Query("grddId") String orderId, @Query("couponId") String couponId,
                                                             @Query("bbId") String bbId);

    @FormUrlEncoded
    @POST("Salary/PayMoney.ashx")
    Observable<BaseResponse<GrOder>> submitPayMoney(@FieldMap Map<String, String> map);

    /**
     * The describe argument is sent under the query name motto.
     */
    @GET("Salary/WxPaymoney.ashx")
    Observable<BaseResponse<PayInfo>> GetPayDetail(@Query("code") String code, @Query("price") String price,
                                                   @Query("userId") String userId, @Query("motto") String describe);
}
