/*
 * One parameterless Retrofit GET that returns the problem list as Item objects.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface ProblemListService {
    @GET("Problem/GetPorblemList.ashx")
    Observable<BaseResponse<List<Item>>> getProblemList();
}
