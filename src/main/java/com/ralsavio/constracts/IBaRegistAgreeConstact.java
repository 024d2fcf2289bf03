/*
 * Contract for a registration-agreement screen: the presenter fetches the agreement Item for a
 * template ID and submits an update as a string map. Each request answers through its own
 * callbacks, with an Item or a Protecter on success and an error string on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;
import com.ralsavio.bean.Protecter;

import java.util.Map;

public interface IBaRegistAgreeConstact {

    interface IBaRegistAgreeView extends IBaseView<IBaRegistAgreePresenter> {

        void onGetRegistAgreeSuccess(Item item);

        void onGetRegistAgreeFailed(String err);

        void onUpdateRegistAgreeSuccess(Protecter protecter);

        void onUpdateRegistAgreeFailed(String err);
    }


    interface IBaRegistAgreePresenter extends IBasePresenter<IBaRegistAgreeView> {

        void requestGetRegistAgree(String templateid);

        void UpdateRegistAgreeInfo(Map<String,String> map);
    }


}
