/*
 * Contract for sending feedback: a string map is submitted, and a Category comes back on success
 * or an error string on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Category;

import java.util.Map;

public interface IFeedBackConstact {

    interface IFeedBackView extends IBaseView<IFeedBackPresenter> {

        void onSubmitFeedBackSuccess(Category category);

        void onSubmitFeedBackFailed(String err);
    }


    interface IFeedBackPresenter extends IBasePresenter<IFeedBackView> {

        void SubmitFeedBack(Map<String, String> map);

    }


}
