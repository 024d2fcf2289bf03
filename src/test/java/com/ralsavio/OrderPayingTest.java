/*
 * Runs the customer's paying, rating, booking and coupon flows under Robolectric against the test
 * server, logged in as ME before each test. The seeding helpers taken from OrderingTest return the
 * live store maps, so assertions read straight from these maps the statuses the server wrote. No
 * WeChat app is present: handedToWeChat puts a recording proxy in AppApplication.Sapi, and
 * weChatAnswers starts the pay-entry screen and hands it a PayResp, playing the reply. A payment
 * thus stays at status 10 until the test answers, and only the answer moves payment, guard line,
 * coupon and order on.
 */
package com.ralsavio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;
import com.alvetor.cacbodyguardapp.wxapi.WXPayEntryActivity;
import com.ralsavio.base.AppApplication;
import com.ralsavio.constants.Constants;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.ui.activity.CancelYyOrderActivity;
import com.ralsavio.ui.activity.GrOrderCommentActivity;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.activity.GrOrderPayMoneyActivity;
import com.ralsavio.ui.activity.MainActivity;
import com.ralsavio.ui.activity.MineCommentActivity;
import com.ralsavio.ui.activity.MineCouponActivity;
import com.ralsavio.ui.activity.MineInfoActivity;
import com.ralsavio.ui.activity.MoreSetActivity;
import com.ralsavio.ui.activity.YyOrderDetailActivity;
import com.ralsavio.ui.activity.YyOrderListActivity;
import com.ralsavio.ui.activity.YyOrderPayMoneyActivity;
import com.ralsavio.ui.activity.CouponListActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valtelix.baseframework.utils.ValtelixUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.ralsavio.OrderingTest.ME;
import static com.ralsavio.OrderingTest.add;
import static com.ralsavio.OrderingTest.at;
import static com.ralsavio.OrderingTest.count;
import static com.ralsavio.OrderingTest.dialogShows;
import static com.ralsavio.OrderingTest.gr;
import static com.ralsavio.OrderingTest.line;
import static com.ralsavio.OrderingTest.ok;
import static com.ralsavio.OrderingTest.put;
import static com.ralsavio.OrderingTest.row;
import static com.ralsavio.OrderingTest.yy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's paying, rating and coupon jobs (spec/ordering.md J10–J13, J14–J20; issue 5 jobs
 * 9–15). WeChat is absent: a payment stays unpaid until the test plays WeChat's answer
 * (WXPayEntryActivity.onResp); what the back office sets, the test sets in the store.
 */
public class OrderPayingTest extends AppTestBase {

    @Before
    public void loggedIn() {
        // Every test runs as the customer ME.
        logIn(ME);
    }

    /**
     * Text of one view inside the list row at the given position.
     */
    private static String label(Activity a, int list, int position, int id) {
        return ((TextView) row(a, list, position).findViewById(id)).getText().toString();
    }

    /** What the app hands to WeChat from now on, kept as the SDK passes it on. */
    private static List<BaseReq> handedToWeChat() {
        // The list is filled by the proxy, so a caller reads it only after the tap that pays.
        List<BaseReq> sent = new ArrayList<>();
        // The earlier object is kept so every call, sendReq included, still reaches it after being
        // seen.
        IWXAPI weChat = AppApplication.Sapi;
        AppApplication.Sapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // Calls are passed on unchanged with their results, so the app behaves as with
                    // the unwrapped object.
                    return method.invoke(weChat, args);
                });
        return sent;
    }

    /** WeChat answering the payment: it starts its entry screen, which is handed the answer. */
    private WXPayEntryActivity weChatAnswers(int errCode) {
        // The entry screen is started as WeChat would start it, then its onResp is called
        // directly; errCode 0 is the SDK's success and -1 its failure.
        WXPayEntryActivity wx = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        wx.onResp(resp);
        return wx;
    }

    // jobs 9 and 10: a guard's fee

    @Test
    public void aGuardIsPaidWithACouponAndThePaymentConfirmedAfterWeChat() throws Exception {
        // A stored WeChat id is needed before the pay screen will pay.
        put(Constants.USER_WX, "openid-121");
        // Status 20 is an unused claimed coupon; using it sets 10.
        Map<String, String> claim = add(this, "customerCoupons", "CustomerID", ME, "CouponID", "2", "Status", "20");
        Map<String, String> order = gr(this, "30", "10", at(20));
        // Guard 101's line on the order starts at BaStatus 10, unpaid.
        Map<String, String> guard = line(this, order, "101", "10");
        GrOrderDetailActivity detail = start(GrOrderDetailActivity.class);
        waitForText(detail, "点击付款");
        detail.findViewById(R.id.tvBaBtnPrice).performClick();
        Activity pay = next(detail);
        // The guard's fee is 400; the chosen coupon takes 50, giving 350.
        waitForText(pay, "需支付：400元");
        assertTrue(visibleTexts(pay).contains("请选择优惠券"));
        pay.findViewById(R.id.tvCoupon).performClick();
        Activity choose = next(pay);
        waitUntil(() -> count(choose, R.id.rlvTeamMembers) == 1);
        row(choose, R.id.rlvTeamMembers, 0).findViewById(R.id.tvCouponBtn).performClick();
        Activity withCoupon = next(choose);
        waitForText(withCoupon, "需支付：350元");
        assertTrue(visibleTexts(withCoupon).contains("-50元"));
        List<BaseReq> sent = handedToWeChat();
        withCoupon.findViewById(R.id.tvSubmit).performClick();
        // the screen has WeChat's prepay answer once it keeps the payment number
        waitUntil(() -> !ValtelixUtils.getEncryptDataByMsg(Constants.PAY_ORDERNUMBER).isEmpty());
        Map<String, String> payment = server.store.find("payments", "userId", ME);
        assertEquals("350", payment.get("price"));
        // The request handed to WeChat carries the signature the server stored for this payment.
        assertEquals("the server's signature", payment.get("sign"), ((PayReq) sent.get(0)).sign);
        assertEquals("10", payment.get("Status")); // WeChat is absent: unpaid
        assertEquals("10", guard.get("BaStatus"));

        // A successful answer returns to the guard pay screen, which finishes and opens the
        // order's detail.
        Activity back = next(weChatAnswers(0));
        assertTrue(back instanceof GrOrderPayMoneyActivity);
        waitUntil(back::isFinishing);
        assertEquals("20", payment.get("Status"));
        assertEquals("40", guard.get("BaStatus"));
        assertEquals("350", guard.get("PayMoney"));
        assertEquals("10", claim.get("Status"));
        assertEquals("40", order.get("Status"));
        assertTrue(next(back) instanceof GrOrderDetailActivity);
    }

    @Test
    public void payingNeedsWeChatBound() throws Exception {
        gr(this, "30", "10", at(20));
        // No WeChat id is stored here, so opening the pay screen asks to bind one and OK leads to
        // settings.
        Activity pay = start(GrOrderPayMoneyActivity.class);
        assertTrue(dialogShows("请先绑定微信"));
        ok();
        assertEquals(MoreSetActivity.class, next(pay).getClass());
    }

    @Test
    public void aFailedPaymentAsksAgainAndABookingPaymentReturnsToItsScreen() throws Exception {
        // PAY_TYPE 0 marks a guard payment; a failed answer shows a toast and finishes without
        // starting a screen.
        put(Constants.PAY_TYPE, "0");
        WXPayEntryActivity wx = weChatAnswers(-1);
        assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        assertEquals(null, shadowOf(wx).getNextStartedActivity());

        yy(this, "25", "yprice", "200");
        // PAY_TYPE 1 marks a booking payment, whose success returns to the booking pay screen.
        put(Constants.PAY_TYPE, "1");
        put(Constants.USER_WX, ""); // the pay kind, not the WeChat binding, chooses the screen
        assertEquals(YyOrderPayMoneyActivity.class, next(weChatAnswers(0)).getClass());
    }

    // job 11: rating

    @Test
    public void aGuardIsRatedOnceAStarIsGiven() throws Exception {
        // BaStatus 90 is a served guard awaiting a rating, which makes the detail offer one.
        Map<String, String> order = gr(this, "10", "10", at(-200));
        Map<String, String> guard = line(this, order, "101", "90");
        GrOrderDetailActivity detail = start(GrOrderDetailActivity.class);
        waitForText(detail, "点击评价");
        detail.findViewById(R.id.tvBaBtnPrice).performClick();
        Activity rate = next(detail);
        assertTrue(rate instanceof GrOrderCommentActivity);
        waitForText(rate, "李强");
        // Submitting without a star is refused before any request.
        rate.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请进行评分再提交", ShadowToast.getTextOfLatestToast());
        // The fourth star gives score 4.
        rate.findViewById(R.id.tvXing04).performClick();
        assertTrue(visibleTexts(rate).contains("满意"));
        rate.findViewById(R.id.tvSubmit).performClick();
        waitUntil(rate::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> comment = server.store.find("comments", "GrOrderBaID", guard.get("ID"));
        assertEquals("4", comment.get("Score"));
        // Rating moves both the guard line and the order to 100, then opens the customer's
        // comments.
        assertEquals("100", guard.get("BaStatus"));
        assertEquals("100", order.get("Status"));
        assertTrue(next(rate) instanceof MineCommentActivity);
    }

    // job 12: booking list and detail

    @Test
    public void bookingListFiltersByStatusAndTheDetailOffersWhatTheStatusAllows() throws Exception {
        MineInfoActivity mine = start(MineInfoActivity.class);
        mine.findViewById(R.id.tvDDOrder).performClick();
        Activity list = next(mine);
        assertTrue(list instanceof YyOrderListActivity);
        // The base data holds two booking orders: one in the prepaid tab, one in the ordered tab.
        waitUntil(() -> count(list, R.id.tab1fk) == 1 && count(list, R.id.tab1xd) == 1 && count(list, R.id.tab1all) == 2);
        assertEquals("YY911", label(list, R.id.tab1fk, 0, R.id.tvDdCd).replace("订单号：", ""));
        row(list, R.id.tab1fk, 0).findViewById(R.id.tvMenu).performClick();
        Activity detail = next(list);
        waitForText(detail, "预付款已付，待服务");
        assertTrue(visibleTexts(detail).contains("贴身保镖")); // the row's article, not the last one viewed
        assertTrue(visibleTexts(detail).contains("取消订单")); // still more than 30 minutes ahead

        // Each case is a status, the text expected on the cancel-line slot or null when hidden,
        // and whether the prepay button shows; for 25 both show, for 60 the slot offers payment of
        // the balance, for 40 neither shows.
        String[][] cases = {{"25", "取消订单", "点击预付款"}, {"60", "点击付款", null}, {"40", null, null}};
        for (String[] c : cases) {
            // Each yy call seeds the order the next detail screen opens.
            yy(this, c[0], "yprice", "200", "ServiceTime", "3", "BeginTime", at(-200), "EndTime", at(-20));
            Activity d = start(YyOrderDetailActivity.class);
            waitUntil(() -> visibleTexts(d).contains("预付款为：200元"));
            assertEquals(c[1] != null, d.findViewById(R.id.tvCancelLine).getVisibility() == View.VISIBLE);
            assertTrue(c[1] == null || visibleTexts(d).contains(c[1]));
            assertEquals(c[2] != null, visibleTexts(d).contains("点击预付款"));
        }
    }

    // job 13: booking cancel

    @Test
    public void bookingCancelsDirectlyBeforePrepaymentAndWithARefundAfter() throws Exception {
        // Status 20 is before prepayment, so cancelling needs no refund.
        Map<String, String> fresh = yy(this, "20");
        Activity detail = start(YyOrderDetailActivity.class);
        waitForText(detail, fresh.get("DdCd")); // the detail has arrived
        detail.findViewById(R.id.tvCancel).performClick();
        Activity cancel = next(detail);
        assertTrue(visibleTexts(cancel).contains("建议您再等等"));
        fresh.put("Status", "25"); // moved on meanwhile
        cancel.findViewById(R.id.tvCancel).performClick();
        // The server refuses the stale cancel, and the loading dialog must be gone afterwards.
        waitUntil(() -> "订单状态已变更，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(showing(LoadingDialog.class));
        fresh.put("Status", "20");
        cancel.findViewById(R.id.tvCancel).performClick();
        waitUntil(cancel::isFinishing);
        assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());
        // The cancelled order is at status 30.
        assertEquals("30", fresh.get("Status"));

        // A prepaid order with payment number P9 goes through the refund screen instead.
        Map<String, String> paid = yy(this, "50", "yprice", "200", "YPrice", "200", "OrderNumber", "P9");
        detail = start(YyOrderDetailActivity.class);
        waitForText(detail, paid.get("DdCd"));
        detail.findViewById(R.id.tvCancel).performClick();
        Activity refund = next(detail);
        assertTrue(refund instanceof CancelYyOrderActivity);
        waitForText(refund, "取消将扣除50"); // ordered 40 minutes ago: 50 is kept
        refund.findViewById(R.id.tvCancel).performClick();
        // Refund traced: 200 prepaid less 50 kept gives 150.
        assertTrue(dialogShows("退款金额为：150元，确定要取消服务吗？"));
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_ok)).getText().toString());
        // With the server down the confirmed refund only shows an error toast and clears the
        // loading dialog, so the retry after serverUp works.
        serverDown();
        ShadowToast.reset();
        ok();
        waitForToast(); // the refund could not be sent
        assertNull(showing(LoadingDialog.class));
        serverUp();
        refund.findViewById(R.id.tvCancel).performClick();
        ok();
        waitUntil(refund::isFinishing);
        assertEquals("30", paid.get("Status"));
        assertEquals("150", paid.get("tprice"));
        // The refund for payment P9 is stored at status 20, and the order keeps 150 as tprice.
        assertEquals("20", server.store.find("refunds", "OrderNumber", "P9").get("Status"));
        // The screen started after the refund shows the refunded amount.
        waitForText(next(refund), "退费：150元");
    }

    @Test
    public void aTapBeforeTheBookingDetailOrItsRefundArrivesDoesNothing() throws Exception {
        yy(this, "20");
        // The detail never gets an answer, so neither tap below may start a screen.
        serverDown(); // no answer comes
        Activity detail = start(YyOrderDetailActivity.class);
        detail.findViewById(R.id.tvCancel).performClick();
        detail.findViewById(R.id.tvPayYfPrice).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The refund screen is started directly with its deduction and prepaid amount; without the
        // server's answer its tap opens no confirm dialog.
        Activity refund = start(CancelYyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CancelYyOrderActivity.class).putExtra("sign", "50").putExtra("YPrice", "200"));
        refund.findViewById(R.id.tvCancel).performClick();
        assertNull(showing(MessageOkCancelDialog.class));
    }

    // job 14: booking payments

    @Test
    public void bookingPaysThePrepaymentWithACouponAndThenTheBalance() throws Exception {
        // Coupon 1 takes 20 off, turning 200 into 180.
        add(this, "customerCoupons", "CustomerID", ME, "CouponID", "1", "Status", "20");
        Map<String, String> order = yy(this, "25", "yprice", "200", "YPrice", "200");
        Activity detail = start(YyOrderDetailActivity.class);
        waitForText(detail, order.get("DdCd"));
        detail.findViewById(R.id.tvPayYfPrice).performClick();
        Activity pay = next(detail);
        waitForText(pay, "需支付：200元");
        pay.findViewById(R.id.tvCoupon).performClick();
        Activity choose = next(pay);
        waitUntil(() -> count(choose, R.id.rlvTeamMembers) == 1);
        row(choose, R.id.rlvTeamMembers, 0).findViewById(R.id.tvCouponBtn).performClick();
        Activity withCoupon = next(choose);
        waitForText(withCoupon, "需支付：180元");
        List<BaseReq> sent = handedToWeChat();
        withCoupon.findViewById(R.id.tvSubmit).performClick();
        // The proxy records the request once the server's prepay answer arrives.
        waitUntil(() -> !sent.isEmpty());
        assertEquals("180", server.store.find("payments", "userId", ME).get("price"));
        assertEquals(server.store.find("payments", "userId", ME).get("sign"), ((PayReq) sent.get(0)).sign);
        // PAY_TYPE 1 is kept so the later WeChat answer returns to a booking screen.
        assertEquals("1", ValtelixUtils.getEncryptDataByMsg(Constants.PAY_TYPE));

        yy(this, "60", "yprice", "200", "ServiceTime", "3"); // 300 x 2 people x 3 h, less the prepayment
        Activity balance = start(YyOrderPayMoneyActivity.class);
        waitForText(balance, "需支付：1600元");
        assertTrue(visibleTexts(balance).contains("共计服务时间为：3小时"));
        // With the server down, paying the balance shows an error toast and must not leave the
        // loading dialog up.
        serverDown();
        ShadowToast.reset();
        balance.findViewById(R.id.tvSubmit).performClick();
        waitForToast();
        assertNull(showing(LoadingDialog.class));
    }

    // job 15: coupons

    @Test
    public void couponsAreClaimedOnceAndMineShowTheirState() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The coupon banner fills after the home screen's answer, and its pages after that.
        ViewGroup banner = main.findViewById(R.id.img_Coupon);
        waitUntil(() -> banner.getChildCount() > 0);
        // The banner's first child holds the pager as its first child.
        ViewGroup pager = (ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        waitUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Activity offer = next(main);
        assertTrue(offer instanceof CouponListActivity);
        waitUntil(() -> count(offer, R.id.rlvTeamMembers) == 2);
        assertEquals("立即领取", label(offer, R.id.rlvTeamMembers, 0, R.id.tvCouponBtn));
        // Tapping an unclaimed coupon claims it, and the screen finishes and reopens with the new
        // state.
        row(offer, R.id.rlvTeamMembers, 0).performClick();
        waitUntil(offer::isFinishing);
        Activity again = next(offer);
        waitUntil(() -> count(again, R.id.rlvTeamMembers) == 2);
        assertEquals("该券您已领取", label(again, R.id.rlvTeamMembers, 0, R.id.tvCouponBtn));
        // A second tap is refused by a toast, and only the one claim is stored.
        row(again, R.id.rlvTeamMembers, 0).performClick();
        assertEquals("该券您已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.select("customerCoupons", "CustomerID", ME).size());

        // Coupon 3's dates have passed, so its unused claim should read as expired.
        add(this, "coupons", "ID", "3", "Money", "10", "Remark", "旧券", "SyStartTime", "2020-01-01",
                "SyEndTime", "2020-12-31", "EndDateTime", "2020-12-31");
        add(this, "customerCoupons", "CustomerID", ME, "CouponID", "2", "Status", "10");
        add(this, "customerCoupons", "CustomerID", ME, "CouponID", "3", "Status", "20");
        MineInfoActivity mine = start(MineInfoActivity.class);
        mine.findViewById(R.id.tvMyCoupon).performClick();
        Activity my = next(mine);
        assertTrue(my instanceof MineCouponActivity);
        waitUntil(() -> count(my, R.id.rlvTeamMembers) == 3);
        // Rows in order: the earlier claim unused, coupon 2 at status 10 used, coupon 3 expired.
        assertEquals(Arrays.asList("未使用", "已使用", "已过期"), Arrays.asList(label(my, R.id.rlvTeamMembers, 0, R.id.tvCouponBtn),
                label(my, R.id.rlvTeamMembers, 1, R.id.tvCouponBtn), label(my, R.id.rlvTeamMembers, 2, R.id.tvCouponBtn)));
    }
}
