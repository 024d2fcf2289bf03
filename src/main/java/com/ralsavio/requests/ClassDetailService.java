/*
 * Makes four GETs keyed by one article id: a Team for the detail, and three Item lists for images,
 * prices and services. Each is a separate request, so the shown code sets no order among them, and
 * callers combine the results themselves.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description: 课程详情
 */

public interface ClassDetailService {
    @GET("Article/GetArticleDetail.ashx")
    Observable<BaseResponse<Team>> getClassDetail(@Query("id") String id);

    @GET("Article/GetArticleImages.ashx")
    Observable<BaseResponse<List<Item>>> getImgList(@Query("articleId") String articleId);

    @GET("Article/GetArticlePrice.ashx")
    Observable<BaseResponse<List<Item>>> getPrice(@Query("articleId") String articleId);

    @GET("Article/GetArticleService.ashx")
    Observable<BaseResponse<List<Item>>> getService(@Query("articleId") String articleId);
}
