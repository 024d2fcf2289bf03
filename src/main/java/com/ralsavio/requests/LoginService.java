/*
 * Two Retrofit GET calls for login. The first sends only a tel number and returns a Category; the
 * second sends every map entry as a query parameter and returns a Protecter.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Category;
import com.ralsavio.bean.Protecter;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LoginService {
    @GET("LoginVerification.ashx")
    Observable<BaseResponse<Category>> getLogin(@Query("tel") String tel);

    @GET("LoginAppByTel.ashx")
    Observable<BaseResponse<Protecter>> getLoginApp(@QueryMap Map<String, String> map);
}
