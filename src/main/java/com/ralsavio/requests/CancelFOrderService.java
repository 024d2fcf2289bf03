/*
 * Posts caller-built form fields to the cancel-status endpoint and parses the reply as
 * RefundPrice. CancelOrderService.UpdateOrderStatus sends the identical request.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.RefundPrice;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CancelFOrderService {
    @FormUrlEncoded
    @POST("Booking/UpdateCancelDDStatus.ashx")
    Observable<BaseResponse<RefundPrice>> UpdateOrderStatus(@FieldMap Map<String, String> params);
}
