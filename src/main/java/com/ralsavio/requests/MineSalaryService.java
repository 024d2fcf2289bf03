/*
 * One Retrofit GET to Balance/GetBalanceLog.ashx returning MySalary entries for a userId; the path
 * differs from GetBalanceLogList.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.MySalary;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MineSalaryService {
    @GET("Balance/GetBalanceLog.ashx")
    Observable<BaseResponse<List<MySalary>>> getMyBalance(@Query("userId") String userId);
}
