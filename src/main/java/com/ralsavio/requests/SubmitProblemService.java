/*
 * One Retrofit form POST that sends every map entry as a form field to submit a problem and
 * returns an Item.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SubmitProblemService {
    @FormUrlEncoded
    @POST("Problem/SubmitProblem.ashx")
    Observable<BaseResponse<Item>> submitProblem(@FieldMap Map<String, String> map);
}
