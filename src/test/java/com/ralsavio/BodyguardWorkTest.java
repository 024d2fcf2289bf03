/*
 * Drives the bodyguard and customer screens end to end under Robolectric. Each test logs in a
 * stored user, seeds rows into server.store and sets the reported position through the
 * location.latitude/longitude properties. It then advances the main looper's clock so timed fixes
 * and refreshes run, and checks screen texts, toasts, dialogs and the stored fields the app
 * changed. Every activity is started through the overridden start, which keeps its controller; a
 * test can then pause, restart or destroy a screen, and next() can destroy one that finished.
 * record and field() both lock server.store.
 */
package com.ralsavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.ralsavio.adapter.BaOrderListAdapter;
import com.ralsavio.bean.GrOder;
import com.ralsavio.constants.Constants;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.ralsavio.dialog.MessageOkDialog;
import com.ralsavio.ui.activity.BaGrOrderActivity;
import com.ralsavio.ui.activity.BaGrOrderCommentActivity;
import com.ralsavio.ui.activity.BaGrOrderDetailActivity;
import com.ralsavio.ui.activity.BeginReceivingActivity;
import com.ralsavio.ui.activity.CheckBaAddressActivity;
import com.ralsavio.ui.activity.DefaultActivity;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.activity.ReceivingOrderActivity;
import com.valtelix.baseframework.utils.ValtelixUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The approved bodyguard's work (spec/work.md J1–J15): the map, the dashboard, going online,
 * offers, his orders and their actions, and the customer watching him, against the backend
 * replacement and the Baidu location stand-in (positions from location.latitude/longitude).
 */
public class BodyguardWorkTest extends AppTestBase {
    /**
     * Default spot for orders and for the guard's position. 39.9087 is also the stored latitude of
     * user 101, which the online test expects to stay unchanged while he is offline.
     */
    private static final String GUOMAO_LAT = "39.9087";
    private static final String GUOMAO_LNG = "116.4605";
    /**
     * Controller of every activity this class started, keyed by the activity instance, for the
     * lifecycle steps the system would give the screen.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Override
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // super.next also ends in this override, so screens reached by next() are recorded too.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** As the system does, a screen that finished on the way is destroyed (its fixes stop). */
    @Override
    protected Activity next(Activity from) throws Exception {
        Activity next = super.next(from);
        // from must have been started through this class, or its controller is null. pause, stop
        // and destroy run in the system's order.
        if (from.isFinishing()) {
            controllers.get(from).pause().stop().destroy();
        }
        return next;
    }

    @After
    public void noPosition() {
        // Cleared after each test, so a position set with at() does not carry into the next one.
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    // ------------------------------------------------------------------ helpers

    private static void at(String latitude, String longitude) {
        System.setProperty("location.latitude", latitude);
        System.setProperty("location.longitude", longitude);
    }

    private static void later(int seconds) {
        // idleFor moves the main looper's clock forward and runs each task that falls due, so
        // later(10) lets a fix or poll scheduled 10 seconds ahead run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Map<String, String> record(String table, String... fields) {
        // Fields alternate name and value, as in bean(); an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            r.put(fields[i], fields[i + 1]);
        }
        synchronized (server.store) {
            server.store.table(table).add(r);
        }
        // The stored map itself is returned, so a later put, as in order(...).put("YyNum", "2"),
        // changes the row the server serves.
        return r;
    }

    /** A customer's emergency order at 国贸 (or where given), as the customer's screens store one. */
    private Map<String, String> order(String id, String status, String classId, String ydTime, String... where) {
        // When where is given it must hold latitude, then longitude. YDTime and YdTime get the
        // same value. ServiceTime 2, UnitPrice 200 and YyNum 1 are the defaults of order 3010,
        // whose list row is expected to total ￥400.
        return record("grOrders", "ID", id, "CustomerID", "121", "DdCd", "GR" + id, "Status", status,
                "ClassID", classId, "YDTime", ydTime, "YdTime", ydTime, "ServiceTime", "2", "YyNum", "1",
                "UnitPrice", "200", "Address", "国贸大厦" + id, "latitude", where.length > 0 ? where[0] : GUOMAO_LAT,
                "longitude", where.length > 0 ? where[1] : GUOMAO_LNG, "Remark", "", "Phone", "13800000121",
                "CTel", "13800000121");
    }

    private Map<String, String> line(String id, String orderId, String guard, String baStatus) {
        // A guard's line on an order in grOrderBas; its BaStatus is the guard's own step, checked
        // apart from the order's Status.
        return record("grOrderBas", "ID", id, "GrOrderID", orderId, "BaID", guard, "BaStatus", baStatus,
                "BaJdTime", "2024-05-01 10:00:00");
    }

    private String field(String table, String id, String field) {
        synchronized (server.store) {
            // find gives null for a missing row, so field() returns null; the cancel test uses
            // this to see that a line was deleted.
            Map<String, String> r = server.store.find(table, "ID", id);
            return r == null ? null : r.get(field);
        }
    }

    private static String inMinutes(double minutes) {
        // Local time the given number of minutes from now, in the format the orders use. Fractions
        // work: 30.5 adds 1,830,000 ms. Negative values give past times.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + (long) (minutes * 60000)));
    }

    private static String text(Activity a, int id) {
        // Casts to TextView, so the id must name one on the screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static BaiduMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.baiduMapView)).getMap();
    }

    private static double markerLatitude(BaiduMap map, int i) {
        // Overlay i is cast to MarkerOptions; the tests read markers by index, 0 being the first
        // one added.
        return ((MarkerOptions) map.getOverlays().get(i)).getPosition().latitude;
    }

    /** The row's view once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        // A detached RecyclerView has no row views until it is measured and laid out. Exact
        // 1080x4000 specs make the layout manager create the rows; without them findViewByPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<String> texts(View v, List<String> out) {
        // Only the view's own visibility is checked, so a visible TextView under a GONE parent is
        // still collected, unlike in AppTestBase.visibleTexts; empty texts are kept.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static String message(Dialog d) {
        // The message is the first child of the dialog's fl_dialog_container.
        return ((TextView) ((ViewGroup) d.findViewById(R.id.fl_dialog_container)).getChildAt(0)).getText().toString();
    }

    /** Waits for the confirm dialog and taps the button with that label. */
    private void answer(String message, String label) throws Exception {
        waitUntil(() -> showing(MessageOkCancelDialog.class) != null);
        Dialog d = showing(MessageOkCancelDialog.class);
        assertEquals(message, message(d));
        TextView ok = d.findViewById(R.id.tv_pop_ok);
        TextView cancel = d.findViewById(R.id.tv_pop_cancel);
        // Both labels are checked before the click, so changed button text fails the test here
        // instead of clicking the wrong button.
        assertEquals("确定", ok.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        (label.equals("确定") ? ok : cancel).performClick();
    }

    /** The dashboard, opened from the map screen the logged-in guard starts on. */
    private BeginReceivingActivity dashboard() throws Exception {
        ReceivingOrderActivity map = start(ReceivingOrderActivity.class);
        // BeginOrder on the map screen asks for the dashboard, which next() then starts.
        map.findViewById(R.id.BeginOrder).performClick();
        return (BeginReceivingActivity) next(map);
    }

    /** The dashboard of an online guard, with the offer his next fix brings on screen. */
    private BeginReceivingActivity offered() throws Exception {
        at(GUOMAO_LAT, GUOMAO_LNG);
        BeginReceivingActivity dash = dashboard();
        // 听单中 on the start button means the guard is online. The next 10 seconds bring a fix,
        // after which a visible OrderTime marks the offer.
        waitForText(dash, "听单中");
        later(10);
        waitUntil(() -> shown(dash, R.id.OrderTime));
        return dash;
    }

    /** His order's detail, opened as the order row or a grab does (the line id stored). */
    private BaGrOrderDetailActivity detail(String lineId, String statusText) throws Exception {
        // Written before start because the detail screen looks up the line under GRBBORDER_ID; the
        // wait ends when tvStatus shows the expected state text.
        ValtelixUtils.putEncryptDataByMsg(RuntimeEnvironment.getApplication(), Constants.GRBBORDER_ID, lineId);
        BaGrOrderDetailActivity d = start(BaGrOrderDetailActivity.class);
        waitUntil(() -> statusText.equals(text(d, R.id.tvStatus)));
        return d;
    }

    // ------------------------------------------------------------------ J1 map

    @Test
    public void mapShowsMyPositionAndTheGuardsNearMeAndKeepsRefreshing() throws Exception {
        // User 101 goes from the start screen through tvZcbb to the map screen.
        logIn("101");
        at(GUOMAO_LAT, GUOMAO_LNG);
        DefaultActivity start = start(DefaultActivity.class);
        start.findViewById(R.id.tvZcbb).performClick();
        ReceivingOrderActivity screen = (ReceivingOrderActivity) next(start);
        BaiduMap map = map(screen);
        // One marker: user 103 is the only online guard near the set position, at 39.9120.
        waitUntil(() -> map.getOverlays().size() == 1);
        assertEquals(39.9087, map.getMyLocationData().latitude, 1e-9);
        assertEquals(39.9120, markerLatitude(map, 0), 1e-9); // 103, online nearby

        Map<String, String> other = server.store.find("users", "ID", "103");
        // Moving 103 in the store and advancing 30 seconds must move the marker, so the map polls
        // by itself.
        synchronized (server.store) {
            other.put("latitude", "39.9100");
        }
        later(30);
        waitUntil(() -> markerLatitude(map, 0) == 39.9100);

        // to the dashboard and back: the map refreshes again
        screen.findViewById(R.id.BeginOrder).performClick();
        // The dashboard is not started here; pause and stop act as leaving the map, and the change
        // made while away must appear after restart and resume.
        controllers.get(screen).pause().stop();
        synchronized (server.store) {
            other.put("latitude", "39.9110");
        }
        controllers.get(screen).restart().resume();
        waitUntil(() -> map.getOverlays().size() == 1 && markerLatitude(map, 0) == 39.9110);
    }

    // ------------------------------------------------------------------ J2–J3 dashboard, online

    @Test
    public void dashboardShowsFaceStarsCountsAndSalary() throws Exception {
        logIn("101");
        // The average of the stored score 5 and this 2 is 3.5: three full stars, a half star and
        // an empty one, as checked below.
        record("comments", "ID", "2001", "BaID", "101", "Score", "2"); // with the stored 5: 3.5
        BeginReceivingActivity dash = dashboard();
        waitForText(dash, "3.5分");
        assertEquals("姓名：李强", text(dash, R.id.tvName));
        assertEquals("1", text(dash, R.id.tvOrderNumber));
        assertEquals("400元", text(dash, R.id.tvMySalary));
        int[] stars = {R.id.tvxx01, R.id.tvxx02, R.id.tvxx03, R.id.tvxx04, R.id.tvxx05};
        int[] expected = {R.mipmap.selected, R.mipmap.selected, R.mipmap.selected, R.mipmap.half, R.mipmap.normal};
        for (int i = 0; i < 5; i++) {
            ImageView star = dash.findViewById(stars[i]);
            assertEquals("star " + (i + 1), expected[i], shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        // A fresh dashboard is offline: start label, no end button, no offer.
        assertEquals("开始", text(dash, R.id.tvCBeginOrder));
        assertFalse(shown(dash, R.id.tvEndOrder));
        assertFalse(shown(dash, R.id.OrderTime));
    }

    @Test
    public void goingOnlineAndOfflineIsStoredAndOnlyOnlineFixesAreSent() throws Exception {
        logIn("101");
        // A position away from the stored 39.9087, so whether a fix was sent shows in
        // users.latitude.
        at("39.9500", "116.4000");
        BeginReceivingActivity dash = dashboard();
        waitUntil(() -> !shown(dash, R.id.tvEndOrder));
        later(10);
        assertNull("offline: no request started", showing(LoadingDialog.class));
        assertEquals("39.9087", field("users", "101", "latitude")); // offline: no position sent

        dash.findViewById(R.id.tvCBeginOrder).performClick();
        waitForText(dash, "听单中");
        // OnlineStatus is 10 while listening and 20 after ending.
        assertEquals("10", field("users", "101", "OnlineStatus"));
        assertTrue(shown(dash, R.id.tvEndOrder));
        assertFalse(dash.findViewById(R.id.tvCBeginOrder).isEnabled());
        later(10);
        // 39.9500 comes back as "39.95", the form in which the sent latitude is stored.
        waitUntil(() -> "39.95".equals(field("users", "101", "latitude")));

        dash.findViewById(R.id.tvEndOrder).performClick();
        waitUntil(() -> !shown(dash, R.id.tvEndOrder));
        assertEquals("开始", text(dash, R.id.tvCBeginOrder));
        assertTrue(dash.findViewById(R.id.tvCBeginOrder).isEnabled());
        assertEquals("20", field("users", "101", "OnlineStatus"));
    }

    // ------------------------------------------------------------------ J4–J6 offers

    @Test
    public void listeningSendsMyPositionAndShowsAnOrderWaitingNearby() throws Exception {
        logIn("103");
        at(GUOMAO_LAT, GUOMAO_LNG);
        BeginReceivingActivity dash = dashboard();
        waitForText(dash, "听单中");
        later(10);
        // Both must hold: the fix is stored and its request has finished, so a missing offer is
        // not just an answer still on its way.
        waitUntil(() -> GUOMAO_LAT.equals(field("users", "103", "latitude")) && showing(LoadingDialog.class) == null);
        assertFalse("no order: nothing offered", shown(dash, R.id.OrderTime));
        assertNull(showing(MessageOkDialog.class));

        // 0.0117 degrees of latitude north of the guard is about 0.0117 × 111.2 km ≈ 1.30 km,
        // shown as 1.3 km.
        order("3001", "15", "10", inMinutes(30), "39.9204", GUOMAO_LNG); // 1.3 km north
        later(10);
        waitUntil(() -> shown(dash, R.id.OrderTime));
        assertEquals("距离您1.3公里", text(dash, R.id.OrderDistance));
        assertEquals("服务地点：国贸大厦3001", text(dash, R.id.OrderAddress));
        assertEquals("您大约需要3分钟赶到服务点", text(dash, R.id.OrderYDTime));
    }

    @Test
    public void grabbingTakesTheOrderAndOpensItsDetail() throws Exception {
        logIn("103");
        // The order wants two guards and 101 already holds one line, so 103's grab fills it.
        order("3002", "20", "20", "2030-01-02 09:00:00").put("YyNum", "2");
        line("3008", "3002", "101", "20"); // the first of the two wanted, waiting for the second
        BeginReceivingActivity dash = offered();
        // With ClassID 20, the OrderYDTime row shows the booked time instead of an arrival
        // estimate.
        assertEquals("预约时间：2030-01-02 09:00:00", text(dash, R.id.OrderYDTime));
        assertTrue("the dashboard scrolls: the offer's buttons have room", dash.findViewById(R.id.OrderQd).getHeight() > 0);

        dash.findViewById(R.id.OrderQd).performClick();
        waitUntil(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> line = server.store.find("grOrderBas", "BaID", "103");
        assertEquals("3002", line.get("GrOrderID"));
        assertEquals("10", line.get("BaStatus"));
        assertEquals("10", field("grOrderBas", "3008", "BaStatus"));
        assertEquals("30", field("grOrders", "3002", "Status")); // both guards wanted are there
        // The new line's id is stored for the detail screen opened next.
        assertEquals(line.get("ID"), ValtelixUtils.getEncryptDataByMsg(Constants.GRBBORDER_ID));
        assertTrue(dash.isFinishing());
        Activity d = next(dash);
        waitUntil(() -> "等待客户付款".equals(text(d, R.id.tvStatus)));
        assertEquals("GR3002", text(d, R.id.tvDdCd));
    }

    @Test
    public void refusingHidesTheOfferAndListeningGoesOnWithoutIt() throws Exception {
        logIn("103");
        order("3003", "15", "10", inMinutes(30));
        BeginReceivingActivity dash = offered();
        dash.findViewById(R.id.OrderCanal).performClick();
        waitUntil(() -> "已拒绝该订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(dash, R.id.OrderTime));
        // The refusal is stored as a row that links the order and the guard.
        assertEquals("103", server.store.find("refusals", "GrOrderID", "3003").get("BaID"));

        // A new position forces a new fix, so the check below sees a poll completed after the
        // refusal.
        at("39.9090", GUOMAO_LNG);
        later(10);
        waitUntil(() -> "39.909".equals(field("users", "103", "latitude")) && showing(LoadingDialog.class) == null);
        assertFalse("the refused order is not offered again", shown(dash, R.id.OrderTime));
    }

    @Test
    public void offerActionsThatFailShowWhyAndCloseTheLoadingBox() throws Exception {
        logIn("103");
        order("3004", "15", "10", inMinutes(30));
        BeginReceivingActivity dash = offered();
        // Another guard takes the order while the offer is on screen, so the grab must fail.
        synchronized (server.store) {
            line("3005", "3004", "101", "10");
            server.store.find("grOrders", "ID", "3004").put("Status", "30");
        }
        dash.findViewById(R.id.OrderQd).performClick();
        waitUntil(() -> "该订单已取消或已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(showing(LoadingDialog.class));
        assertNull(shadowOf(dash).getNextStartedActivity());
        assertEquals(1, server.store.select("grOrderBas", "GrOrderID", "3004").size());

        synchronized (server.store) {
            // With the order gone, refusing gets the not-found answer.
            server.store.table("grOrders").remove(server.store.find("grOrders", "ID", "3004"));
        }
        dash.findViewById(R.id.OrderCanal).performClick();
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(showing(LoadingDialog.class));

        // Requests now go to a port with no listener. The toast log is reset, so waitForToast
        // waits for the failure's toast and not an earlier one.
        serverDown();
        ShadowToast.reset();
        dash.findViewById(R.id.tvEndOrder).performClick();
        waitForToast();
        assertNull(showing(LoadingDialog.class));
        // After the failed request the guard is still shown as online.
        assertEquals("听单中", text(dash, R.id.tvCBeginOrder));
    }

    @Test
    public void aGuardWithAnUnfinishedOrderIsSentToHisOrders() throws Exception {
        logIn("103");
        // A status 40 line of the same guard counts as unfinished, so after the next fix the
        // dashboard shows a dialog instead of an offer.
        order("3006", "40", "10", inMinutes(30));
        line("3007", "3006", "103", "40");
        BeginReceivingActivity dash = dashboard();
        waitForText(dash, "听单中");
        later(10);
        waitUntil(() -> showing(MessageOkDialog.class) != null);
        Dialog d = showing(MessageOkDialog.class);
        assertEquals("您还有未完成的订单，请先完成订单", message(d));
        d.findViewById(R.id.tv_pop_ok).performClick();
        assertTrue(dash.isFinishing());
        assertTrue(next(dash) instanceof BaGrOrderActivity);
    }

    // ------------------------------------------------------------------ J7 list

    @Test
    public void myOrdersByTabAndARowOpensItsDetail() throws Exception {
        logIn("101");
        order("3010", "70", "10", inMinutes(-60));
        line("3011", "3010", "101", "60").put("BeginTime", "2024-05-01 10:00:00");
        BeginReceivingActivity dash = dashboard();
        dash.findViewById(R.id.tvCheckOrder).performClick();
        Activity list = next(dash);
        RecyclerView waiting = list.findViewById(R.id.tab1fk);
        RecyclerView serving = list.findViewById(R.id.tab1fwz);
        RecyclerView all = list.findViewById(R.id.tab1all);
        waitUntil(() -> serving.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 2);
        assertEquals(0, waiting.getAdapter().getItemCount());
        List<String> shownRow = texts(row(serving, 0), new ArrayList<>());
        assertTrue(shownRow.toString(), shownRow.containsAll(java.util.Arrays.asList("编号：GR3010", "服务中",
                "开始服务时间：2024-05-01 10:00:00", "服务地点：国贸大厦3010", "合计：￥400")));
        assertTrue(texts(row(all, 1), new ArrayList<>()).contains("已完成")); // the stored 901

        // The row's tvMenu stores the line id before the detail starts.
        row(serving, 0).findViewById(R.id.tvMenu).performClick();
        assertEquals("3011", ValtelixUtils.getEncryptDataByMsg(Constants.GRBBORDER_ID));
        Activity d = next(list);
        waitUntil(() -> "执行任务中...".equals(text(d, R.id.tvStatus)));
        assertEquals("GR3010", text(d, R.id.tvDdCd));
        assertEquals("服务完成", text(d, R.id.tvCancel));
    }

    @Test
    public void aRecycledOrderRowShowsNoPriceOfTheOrderBefore() {
        // One holder is bound to a row with Price 400, then to one without Price; the second
        // binding must leave the price text empty.
        View row = rebound(new BaOrderListAdapter(RuntimeEnvironment.getApplication()),
                bean(GrOder.class, "DdCd", "GR1", "Status", "30", "Price", "400"),
                bean(GrOder.class, "DdCd", "GR2", "Status", "20"));
        assertEquals("编号：GR2", ((TextView) row.findViewById(R.id.tvDdCd)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
    }

    // ------------------------------------------------------------------ J8–J12 detail actions

    @Test
    public void dockingArrivingAndFinishingMoveTheOrder() throws Exception {
        logIn("103");
        // Far from the address, so no arrival prompt comes until the position is moved.
        at("39.9500", "116.4000"); // far from the address
        // CTel differs from the customer's Phone, so the two phone rows can be told apart.
        order("3020", "40", "20", inMinutes(30.5)).put("CTel", "13900000120");
        line("3021", "3020", "103", "30");
        BaGrOrderDetailActivity d = detail("3021", "预约订单，客户已确定");
        List<String> shown = visibleTexts(d);
        // Each value TextView follows its label in layout order.
        assertEquals("13800000121", shown.get(shown.indexOf("客户电话：") + 1));
        assertEquals("13900000120", shown.get(shown.indexOf("联系人电话：") + 1));
        // Set 30.5 minutes ahead and expected to read 30 minutes, leaving half a minute for the
        // steps before this check.
        assertEquals("距离预定时间还有30分,请尽快对接", text(d, R.id.tvBaIsoOvertime));
        assertEquals("开始对接", text(d, R.id.tvCancel));

        // The location check's loading box must be gone first, or the 取消 check below would find
        // it.
        waitUntil(() -> showing(LoadingDialog.class) == null); // the location check has answered
        d.findViewById(R.id.tvCancel).performClick();
        answer("你确定开始对接客户吗？", "取消");
        assertNull("取消 starts no request", showing(LoadingDialog.class));
        assertEquals("30", field("grOrderBas", "3021", "BaStatus"));
        synchronized (server.store) {
            // The line changes under the open screen, so confirming gets the state-changed toast
            // and the line does not move.
            server.store.find("grOrderBas", "ID", "3021").put("BaStatus", "20"); // changed meanwhile
        }
        d.findViewById(R.id.tvCancel).performClick();
        answer("你确定开始对接客户吗？", "确定");
        waitUntil(() -> "订单状态已变化，请刷新后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(showing(LoadingDialog.class));
        // Restored to 30 so that the third attempt succeeds.
        server.store.find("grOrderBas", "ID", "3021").put("BaStatus", "30");
        d.findViewById(R.id.tvCancel).performClick();
        answer("你确定开始对接客户吗？", "确定");
        waitUntil(d::isFinishing);
        // Docking moves the line from 30 to 40 and finishes the screen; next() opens the refreshed
        // detail.
        assertEquals("40", field("grOrderBas", "3021", "BaStatus"));

        // on his way: each fix is checked against the address; far away nothing is asked
        BaGrOrderDetailActivity d2 = (BaGrOrderDetailActivity) next(d);
        waitUntil(() -> "请按时赶到服务地点，点击查看地图".equals(text(d2, R.id.tvStatus))
                && showing(LoadingDialog.class) == null);
        // The far position was sent, but no prompt came.
        assertEquals("39.95", field("users", "103", "latitude"));
        assertNull(showing(MessageOkCancelDialog.class));
        // 0.0003 degrees north and 0.0002 degrees west of the address is about 33 m and 17 m,
        // roughly 37 m in all, and this brings the arrival prompt.
        at("39.9090", "116.4603");
        later(10);
        answer("已到达服务地点是否开始服务？", "确定");
        waitUntil(d2::isFinishing);
        assertEquals("60", field("grOrderBas", "3021", "BaStatus"));
        assertEquals("70", field("grOrders", "3020", "Status"));

        Activity d3 = next(d2);
        waitUntil(() -> "执行任务中...".equals(text(d3, R.id.tvStatus)));
        d3.findViewById(R.id.tvCancel).performClick();
        answer("你确定结束服务吗？", "确定");
        waitUntil(d3::isFinishing);
        assertEquals("85", field("grOrderBas", "3021", "BaStatus"));
        assertEquals("60", field("grOrders", "3020", "Status"));
    }

    @Test
    public void theTimeRowCountsWholeDays() throws Exception {
        logIn("103");
        // 24 hours and 30.5 minutes ahead is at least a whole day away, so the countdown row is
        // hidden.
        order("3072", "40", "20", inMinutes(24 * 60 + 30.5));
        line("3073", "3072", "103", "30");
        BaGrOrderDetailActivity early = detail("3073", "预约订单，客户已确定");
        assertFalse("a day ahead: no countdown", shown(early, R.id.tvOvertime));
    }

    @Test
    public void cancellingWhileTheCustomerHasNotConfirmedFreesTheOrder() throws Exception {
        logIn("103");
        order("3030", "15", "10", inMinutes(30)).put("YyNum", "2");
        BeginReceivingActivity dash = offered();
        dash.findViewById(R.id.OrderQd).performClick();
        waitUntil(dash::isFinishing);
        // After one of the two wanted guards grabs it, the order goes from 15 to 20.
        assertEquals("20", field("grOrders", "3030", "Status")); // one more guard wanted
        String lineId = ValtelixUtils.getEncryptDataByMsg(Constants.GRBBORDER_ID);
        BaGrOrderDetailActivity d = (BaGrOrderDetailActivity) next(dash);
        waitUntil(() -> "等待客户确认".equals(text(d, R.id.tvStatus)));
        assertEquals("取消订单", text(d, R.id.tvCancel));
        d.findViewById(R.id.tvCancel).performClick();
        answer("是否确定取消该订单？", "确定");
        waitUntil(d::isFinishing);
        // Cancelling deletes the line and returns the order to 15; the screen opened next toasts
        // 暂无信息.
        assertNull(field("grOrderBas", lineId, "ID"));
        assertEquals("15", field("grOrders", "3030", "Status"));
        next(d);
        waitUntil(() -> "暂无信息！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void navigationOpensBaiduMapsOrElseItsStorePage() throws Exception {
        logIn("103");
        order("3040", "40", "10", inMinutes(10));
        line("3041", "3040", "103", "40");
        BaGrOrderDetailActivity d = detail("3041", "请按时赶到服务地点，点击查看地图");
        // Without the Baidu Map package, the tap toasts and opens the package's market page.
        d.findViewById(R.id.tvStatus).performClick();
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(d).getNextStartedActivity().getDataString());

        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.baidu.BaiduMap";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        // Once the package is installed through the shadow package manager, the next tap sends a
        // navi intent to it with the order's coordinates.
        shadowOf(d.getPackageManager()).installPackage(maps);
        d.findViewById(R.id.tvStatus).performClick();
        Intent navi = shadowOf(d).getNextStartedActivity();
        assertEquals("baidumap://map/navi?location=39.9087,116.4605&type=TIME", navi.getDataString());
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
    }

    @Test
    public void aFinishedOrderOpensItsReviewsOnTap() throws Exception {
        logIn("101");
        BaGrOrderDetailActivity d = detail("902", "完成"); // the stored order 901, rated
        assertEquals("查看评价", text(d, R.id.tvCancel));
        assertNull(shadowOf(d).peekNextStartedActivity());
        d.findViewById(R.id.tvCancel).performClick();
        assertTrue(next(d) instanceof BaGrOrderCommentActivity);
    }

    // ------------------------------------------------------------------ J15 customer

    @Test
    public void theCustomerWatchesHisGuardOnTheMap() throws Exception {
        logIn("121");
        order("3050", "40", "10", inMinutes(10));
        line("3051", "3050", "103", "40");
        // The customer's detail screen reads the order id from GRORDER_ID.
        ValtelixUtils.putEncryptDataByMsg(RuntimeEnvironment.getApplication(), Constants.GRORDER_ID, "3050");
        GrOrderDetailActivity detail = start(GrOrderDetailActivity.class);
        RecyclerView guards = detail.findViewById(R.id.rlvService);
        waitUntil(() -> guards.getAdapter() != null && guards.getAdapter().getItemCount() == 1);
        row(guards, 0).findViewById(R.id.tvBaAddress).performClick();
        CheckBaAddressActivity watch = (CheckBaAddressActivity) next(detail);

        waitForText(watch, "姓名：张勇");
        assertEquals("电话：13800000103", text(watch, R.id.tvBaTel));
        assertEquals("距离您还有0.5公里", text(watch, R.id.tvBaLocation));
        BaiduMap map = map(watch);
        // Marker 0 is the service address, and the my-location dot is the guard at 39.9120.
        assertEquals(39.9087, markerLatitude(map, 0), 1e-9); // the service address
        assertEquals(39.9120, map.getMyLocationData().latitude, 1e-9); // the guard

        synchronized (server.store) {
            // Moving 103 and advancing 30 seconds must move the guard's dot.
            server.store.find("users", "ID", "103").put("latitude", "39.9100");
        }
        later(30);
        waitUntil(() -> map.getMyLocationData().latitude == 39.9100);
    }
}
