/*
 * Contract for a registration screen with three independent requests: a map-based update, a
 * picture list by ID and a customer-detail lookup by ID. Each has its own success and failure
 * callbacks, and the picture-list success also hands back a URL string alongside the items.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;

import java.util.List;
import java.util.Map;

public interface IBaRegistConstact {

    interface IBaRegistView extends IBaseView<IBaRegistPresenter> {

        void onUpdateCIdSuccess(Protecter protecter);

        void onUpdateCIdFailed(String err);


        void onGetPicListSuccess(List<Item> items, String url);

        void onGetPicListFailed(String err);

        void onGetCustomerDetailSuccess(Protecter protecter);

        void onGetCustomerDetailFailed(String err);
    }


    interface IBaRegistPresenter extends IBasePresenter<IBaRegistView> {

        void UpdateCId(Map<String,String> map);

        void requestPicList(String id);

        void requestCustmerDetail(String id);
    }


}
