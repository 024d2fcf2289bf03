/*
 * One Retrofit GET that fetches the balance log entries for a userId as a list of MySalary.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.MySalary;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MineBalanceLogService {
    @GET("Balance/GetBalanceLogList.ashx")
    Observable<BaseResponse<List<MySalary>>> getBalanceLog(@Query("userId") String userId);
}
