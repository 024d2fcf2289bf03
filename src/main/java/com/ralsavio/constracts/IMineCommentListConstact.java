/*
 * Presenter and view pair that loads a comment list for an id, delivering a list of MyComment on
 * success or a message on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.MyComment;

import java.util.List;

/*我的评论列表接口契约*/
public interface IMineCommentListConstact {
    interface IMineCommentListPresenter extends IBasePresenter<IMineCommentListView> {
       public abstract void requestMineCommentList(String id);
    }

    interface IMineCommentListView extends IBaseView<IMineCommentListPresenter> {
        public abstract void onGetMineCommentListSuccess(List<MyComment> comments);
        public abstract void onGetMineCommentListFailed(String msg);
    }
}
