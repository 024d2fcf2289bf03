/*
 * Declares one Retrofit GET that returns a BaseResponse-wrapped Item and sends no query
 * parameters.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Item;

import retrofit2.http.GET;

import rx.Observable;

public interface AboutUsService {
    @GET("Agreement/GetAgreement.ashx")
    Observable<BaseResponse<Item>> getAboutUs();
}
