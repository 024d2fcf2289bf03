/*
 * Retrofit calls for reviewing an order: a GET that loads the Protecter record for an order and
 * baId, and a form POST that sends the comment fields and returns an Item.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SubmitOrderCommentService {
    /**
     * orderId is sent as grddId, together with baId.
     */
    @GET("comment/GetBaDetail.ashx")
    Observable<BaseResponse<Protecter>> getBaDetail(@Query("grddId") String orderId, @Query("baId") String baId);

    @FormUrlEncoded
    @POST("comment/SubComment.ashx")
    Observable<BaseResponse<Item>> submitComment(@FieldMap Map<String, String> map);
}
