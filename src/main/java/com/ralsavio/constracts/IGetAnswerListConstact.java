/*
 * Contract for loading answers by template ID; success delivers the Item list together with a
 * title and a URL string, and failure delivers an error string.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;

import java.util.List;

public interface IGetAnswerListConstact {

    interface IGetAnswerListView extends IBaseView<IGetAnswerListPresenter> {

        void onGetAnswerListSuccess(List<Item> items, String title, String url);

        void onGetAnswerListFailed(String err);
    }


    interface IGetAnswerListPresenter extends IBasePresenter<IGetAnswerListView> {

        void requestAnswers(String templateid);
    }


}
