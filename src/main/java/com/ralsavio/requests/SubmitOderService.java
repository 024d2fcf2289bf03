/*
 * Retrofit calls that fetch nearby customers for a user's position and submit a booking order as a
 * URL-encoded form. The nearby lookup is the same as in SubmitGrOderService, but the submit goes
 * to SubBookingOrderInfo.ashx.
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

public interface SubmitOderService {
    @GET("BbCustomer/GetnearbyCutomers.ashx")
    Observable<BaseResponse<List<GrOderDetail>>> getNearCustomer(@Query("userId") String userId, @Query("sign") String sign,
                                                                 @Query("latitude") String latitude,
                                                                 @Query("longitude") String longitude, @Query("asign") String asign);

    /**
     * Every map entry becomes one form field; the reply carries a GrOder.
     */
    @FormUrlEncoded
    @POST("Booking/SubBookingOrderInfo.ashx")
    Observable<BaseResponse<GrOder>> submitOrder(@FieldMap Map<String, String> map);
}
