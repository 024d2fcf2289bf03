/*
 * Pairs a view and a presenter for fetching about-us content: requestGetAboutUs reports one Item
 * on success or an error string on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;

public interface IAboutUsConstact {

    interface IAboutUsView extends IBaseView<IAboutUsPresenter> {

        void onGetAboutUsSuccess(Item item);

        void onGetAboutUsFailed(String err);
    }


    interface IAboutUsPresenter extends IBasePresenter<IAboutUsView> {

        void requestGetAboutUs();
    }


}
