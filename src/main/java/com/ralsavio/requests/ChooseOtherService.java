/*
 * Posts caller-built form fields to one endpoint and parses the reply as a Protecter. Every map
 * key and value must be non-null.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Protecter;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Description: 提交临时客户信息
 */

public interface ChooseOtherService {
    @FormUrlEncoded
    @POST("BbCustomer/SubTempCustomer.ashx")
    Observable<BaseResponse<Protecter>> submitChooseOther(@FieldMap Map<String, String> params);
}
