/*
 * Contract for a coupon list screen: the presenter loads a customer's coupons by customer ID and
 * submits a coupon as a string map, which answers with a single Coupon.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Coupon;

import java.util.List;
import java.util.Map;

public interface ICouponListConstact {

    interface ICouponListView extends IBaseView<ICouponListPresenter> {

        void onGetCouponListSuccess(List<Coupon> couponList);

        void onGetCouponListFailed(String err);


        void onSubmitCouponSuccess(Coupon coupon);

        void onSubmitCouponFailed(String err);
    }


    interface ICouponListPresenter extends IBasePresenter<ICouponListView> {

        void requestCouponList(String customerId);

        void SubmitCoupon(Map<String,String> map);

    }


}
