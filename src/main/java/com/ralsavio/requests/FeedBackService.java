/*
 * Sends caller-built fields as a URL-encoded form POST and parses the reply as a Category inside
 * BaseResponse.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Category;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Description: 意见反馈
 */

public interface FeedBackService {
    @FormUrlEncoded
    @POST("FeedBack/SubmitFeedBack.ashx")
    Observable<BaseResponse<Category>> submitFeedBack(@FieldMap Map<String, String> params);
}
