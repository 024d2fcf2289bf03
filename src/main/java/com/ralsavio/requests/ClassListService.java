/*
 * Fetches a list of Team filtered by the classid query. The path sits directly under the base URL
 * with no folder prefix.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.Team;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description: 课程列表
 */

public interface ClassListService {
    @GET("GetArticleClass01.ashx")
    Observable<BaseResponse<List<Team>>> getClassList(
            @Query("classid") String classid
    );
}
