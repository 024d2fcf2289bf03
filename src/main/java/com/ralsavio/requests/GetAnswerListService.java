/*
 * Fetches a list of Item from the answer-list endpoint for one problemId, and a null problemId
 * leaves the parameter out.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GetAnswerListService {
    @GET("Problem/GetAnswerList.ashx")
    Observable<BaseResponse<List<Item>>> getAnswers(@Query("problemId") String problemId);
}
