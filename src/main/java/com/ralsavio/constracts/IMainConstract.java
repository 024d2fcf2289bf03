/*
 * Presenter and view pair for the main screen, which issues five independent requests: pictures by
 * type, classes, news, coupons by id and an order status by id. Pictures and coupons return lists
 * of Item, classes and news return lists of Team, and the status returns a single GrOderDetail.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.GrOderDetail;
import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;

import java.util.List;

/*主页接口契约*/
public interface IMainConstract {
    interface IMainPresenter extends IBasePresenter<IMainView> {
      public abstract void requestPicList(String type);
      public abstract void requestClassList();
      public abstract void requestNewsList();
      public abstract void requestCouponList(String id);
      public abstract void requestDDStatus(String id);
    }

    interface IMainView extends IBaseView<IMainPresenter> {
       public abstract void onGetPicListSuccess(List<Item> items);
       public abstract void onGetPicListFailed(String msg);
       public abstract void onGetClassListSuccess(List<Team> teams);
       public abstract void onGetClassListFailed(String msg);
       public abstract void onGetNewsListSuccess(List<Team> teams);
       public abstract void onGetNewsListFailed(String msg);
       public abstract void onGetCouponListSuccess(List<Item> couponItems);
       public abstract void onGetCouponListFailed(String msg);
       /**
        * Named onOrderStatus rather than after requestDDStatus, so this request and its callbacks
        * do not share a suffix.
        */
       public abstract void onOrderStatusSuccess(GrOderDetail grOderDetail);
       public abstract void onOrderStatusFailed(String msg);
    }
}
