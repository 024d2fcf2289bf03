/*
 * Contract for a single choose-other submission: a string map goes out, and a Protecter comes back
 * on success or an error string on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;

import java.util.Map;

public interface IChooseOtherConstract {

    interface IChooseOtherView extends IBaseView<IChooseOtherPresenter> {

        void onChooseOtherSuccess(Protecter protecter);

        void onChooseOtherFailed(String err);
    }


    interface IChooseOtherPresenter extends IBasePresenter<IChooseOtherView> {

        void submitChooseOther(Map<String, String> map);

    }


}
