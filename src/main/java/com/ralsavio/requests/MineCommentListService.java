/*
 * One Retrofit GET that fetches the comments for a userId, returned as a list of MyComment.
 */
package com.ralsavio.requests;

import com.valtelix.baseframework.http.BaseResponse;
import com.ralsavio.bean.MyComment;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MineCommentListService {
    @GET("comment/GetCommentList.ashx")
    Observable<BaseResponse<List<MyComment>>> getMyComment(@Query("userId") String userId);
}
