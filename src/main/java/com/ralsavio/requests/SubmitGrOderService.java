/*
 * Retrofit calls for placing an order: look up nearby customers from a user's location, post the
 * order as a form, and fetch the order status by customer id. The nearby lookup matches
 * SubmitOderService, and the status call matches MainService.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOder;
import com.ralsavio.bean.GrOderDetail;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SubmitGrOderService {
    /**
     * Latitude and longitude travel as strings, so callers format the coordinates themselves; sign
     * and asign are sent exactly as passed.
     */
    @GET("BbCustomer/GetnearbyCutomers.ashx")
    Observable<BaseResponse<List<GrOderDetail>>> getNearCustomer(@Query("userId") String userId, @Query("sign") String sign,
                                                                 @Query("latitude") String latitude,
                                                                 @Query("longitude") String longitude, @Query("asign") String asign);

    @FormUrlEncoded
    @POST("Booking/SubGrBookingOrder.ashx")
    Observable<BaseResponse<GrOder>> submitGrOrder(@FieldMap Map<String, String> map);

    @GET("Booking/GetDDStatus.ashx")
    Observable<BaseResponse<GrOderDetail>> getOrderStatus(@Query("customerid") String customerId);
}
