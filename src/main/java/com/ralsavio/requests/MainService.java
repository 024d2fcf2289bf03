/*
 * Retrofit GET calls for the main screen: picture lists by classId, article classes, news, and an
 * order status by customer id, each returned as a BaseResponse inside an RxJava Observable.
 * getCouponList and getPicList build identical requests.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MainService {
    @GET("Pic/GetPicList.ashx")
    Observable<BaseResponse<List<Item>>> getCouponList(@Query("classId") String classId);

    @GET("GetArticleClass.ashx")
    Observable<BaseResponse<List<Team>>> getClassList();

    @GET("News/GetNewsList.ashx")
    Observable<BaseResponse<List<Team>>> getNewsList();

    /**
     * The Java parameter customerId is sent under the lowercase query name customerid.
     */
    @GET("Booking/GetDDStatus.ashx")
    Observable<BaseResponse<GrOderDetail>> getOrderStatus(@Query("customerid") String customerId);

    /**
     * Same endpoint and query name as getCouponList.
     */
    @GET("Pic/GetPicList.ashx")
    Observable<BaseResponse<List<Item>>> getPicList(@Query("classId") String classId);
}
