/*
 * Presenter and view pair for posting an order comment from a parameter map, which returns an
 * Item, and for loading a Protecter by order id and baId.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;

import java.util.Map;

/*提交订单评论接口契约*/
public interface ISubmitOrderCommentConstact {
    interface ISubmitOrderCommentPresenter extends IBasePresenter<ISubmitOrderCommentView> {
       public abstract void SubmitComment(Map<String,String > params);
       /**
        * Takes orderId and baId as strings.
        */
       public abstract void GetBaDetail(String orderId,String baId);
    }

    interface ISubmitOrderCommentView extends IBaseView<ISubmitOrderCommentPresenter> {
        public abstract void onSubmitCommentFailed(String msg);
        public abstract void onSubmitCommentSuccess(Item item);
        /**
         * Protecter is the same bean type that the login and customer info contracts return.
         */
        public abstract void onGetBaDetailSuccess(Protecter protecter);
        public abstract void onGetBaDetailFailed(String msg);

    }
}
