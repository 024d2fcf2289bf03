/*
 * Holds three form POSTs, and every reply is parsed as RefundPrice. One reads a price from the
 * refund endpoint, one updates order status, and one submits a refund.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.RefundPrice;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CancelOrderService {
    @FormUrlEncoded
    @POST("Refund/GetPrice.ashx")
    Observable<BaseResponse<RefundPrice>> GetRefundPrice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Booking/UpdateCancelDDStatus.ashx")
    Observable<BaseResponse<RefundPrice>> UpdateOrderStatus(@FieldMap Map<String, String> params);

    /**
     * Shares its endpoint with CancelYyOrderService.SubmitRefundPrice, and the caller's map alone
     * decides the fields.
     */
    @FormUrlEncoded
    @POST("Refund/WxRefundmoney.ashx")
    Observable<BaseResponse<RefundPrice>> SubmitRefundPrice(@FieldMap Map<String, String> params);

}
