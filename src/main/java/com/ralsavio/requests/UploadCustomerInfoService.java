/*
 * Customer info is sent by GET: every map entry becomes a query parameter of
 * UploadCtsInfoByApp.ashx, and a Protecter comes back.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Protecter;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UploadCustomerInfoService {
    @GET("UploadCtsInfoByApp.ashx")
    Observable<BaseResponse<Protecter>> getCtsInfo(@QueryMap Map<String, String> map);
}
