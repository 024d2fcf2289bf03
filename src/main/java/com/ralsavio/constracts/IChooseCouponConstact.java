/*
 * Contract for picking a coupon: requestCouponList loads a customer's coupons by customer ID and
 * reports the list or an error string.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Coupon;

import java.util.List;

public interface IChooseCouponConstact {

    interface IChooseCouponView extends IBaseView<IChooseCouponPresenter> {

        void onGetCouponListSuccess(List<Coupon> couponList);

        void onGetCouponListFailed(String err);
    }


    interface IChooseCouponPresenter extends IBasePresenter<IChooseCouponView> {

        void requestCouponList(String customerId);

    }


}
