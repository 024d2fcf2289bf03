/*
 * One Retrofit GET that sends a userId and a code to BandWx.ashx and returns a Role.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Role;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MoreSetService {
    @GET("BandWx.ashx")
    Observable<BaseResponse<Role>> submitCode(@Query("userId") String userId, @Query("code") String code);
}
