/*
 * Contract for a class detail screen that loads four things by the same ID string: the detail as a
 * Team, and the image, service and price lists as Item lists. Each request has its own callback
 * pair, so the four parts can arrive or fail separately.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;
import com.ralsavio.bean.Team;

import java.util.List;

public interface IClassDetailConstract {

    interface IClassDetailView extends IBaseView<IClassDetailPresenter> {

        void onGetClassDetailSuccess(Team team);

        void onGetClassDetailFailed(String err);



        void onGetImgListSuccess(List<Item> items);

        void onGetImgListFailed(String err);



        void onGetServiceSuccess(List<Item> items);

        void onGetServiceFailed(String err);



        void onGetPriceSuccess(List<Item> items);

        void onGetPriceFailed(String err);
    }


    interface IClassDetailPresenter extends IBasePresenter<IClassDetailView> {

        void requestClassDetail(String id);

        void requestImgList(String id);

        void requestService(String id);

        void requestPrice(String id);

    }


}
