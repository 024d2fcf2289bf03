/*
 * Fetches a Protecter for one user from the audit-opinion endpoint, and Retrofit omits a null
 * userId from the query.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Protecter;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BaRegistResultService {
    @GET("BbCustomer/GetAuditOpinion.ashx")
    Observable<BaseResponse<Protecter>> GetCustomerDetail(@Query("userId") String user_id);
}
