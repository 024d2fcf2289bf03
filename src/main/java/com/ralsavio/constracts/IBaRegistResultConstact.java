/*
 * Contract for a registration-result screen: one customer-detail lookup by ID, answered with a
 * Protecter on success or an error string on failure.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Protecter;

public interface IBaRegistResultConstact {

    interface IBaRegistResultView extends IBaseView<IBaRegistResultPresenter> {

        void onGetCustomerDetailSuccess(Protecter protecter);

        void onGetCustomerDetailFailed(String err);

    }


    interface IBaRegistResultPresenter extends IBasePresenter<IBaRegistResultView> {

        void requestCustmerDetail(String id);

    }


}
