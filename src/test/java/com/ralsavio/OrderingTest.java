/*
 * Drives the customer's order screens under Robolectric against the test server's store. Each test
 * seeds rows in the store's tables, saves the IDs the screens read into encrypted storage, and
 * starts an activity. It then taps the activity's views and checks both what is shown and how the
 * store rows changed. Setup sets a fixed location point and address through system properties
 * before logging in as customer 121, and teardown clears them. The static helpers build order rows
 * and guard rows, and tap dialogs or list rows; they take the test as a parameter rather than
 * using this.
 */
package com.ralsavio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.ralsavio.adapter.GrOderBaListAdapter;
import com.ralsavio.bean.GrOderBa;
import com.ralsavio.constants.Constants;
import com.ralsavio.dialog.LoadingDialog;
import com.ralsavio.ui.activity.CancelFOrderActivity;
import com.ralsavio.ui.activity.CancelOrderActivity;
import com.ralsavio.ui.activity.ChooseAddressActivity;
import com.ralsavio.ui.activity.ChooseOtherActivity;
import com.ralsavio.ui.activity.ClassDetailActivity;
import com.ralsavio.ui.activity.GrOrderActivity;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.activity.LoginActivity;
import com.ralsavio.ui.activity.MineInfoActivity;
import com.ralsavio.ui.activity.PlaceOrderActivity;
import com.ralsavio.ui.activity.PlaceYyOrderActivity;
import com.ralsavio.ui.activity.YyOrderDetailActivity;
import com.valtelix.baseframework.utils.ValtelixUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's ordering jobs (spec/ordering.md J1–J9, J14–J16; issue 5 jobs 1–8, 12, 13): order
 * forms, contact and address choosers, emergency orders and their cancelling, booking orders and
 * theirs, against the backend replacement.
 */
public class OrderingTest extends AppTestBase {
    /**
     * Every order the helpers create carries this customer ID, so the screens of the logged-in
     * user list them.
     */
    static final String ME = "121"; // a customer; 101 an offline bodyguard, 103 one online near 国贸

    /**
     * Runs before each test. The three properties act as the device's location fix: the address
     * test below clears location.address and then finds no address on the form. logIn comes last,
     * so the screens start with the fix already set.
     */
    @Before
    public void loggedInNearGuomao() {
        System.setProperty("location.latitude", "39.9087");
        System.setProperty("location.longitude", "116.4605");
        System.setProperty("location.address", "北京市朝阳区建国门外大街1号");
        logIn(ME);
    }

    /**
     * System properties outlive the test instance, so all three keys are cleared to keep one
     * test's location out of the next.
     */
    @After
    public void noLocation() {
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
        System.clearProperty("location.address");
    }

    // helpers (also OrderPayingTest's)

    static void put(String key, String value) {
        // Writes through the same encrypted key-value storage the screens read, so a value put
        // here is what an activity finds when it is started.
        ValtelixUtils.putEncryptDataByMsg(RuntimeEnvironment.getApplication(), key, value);
    }

    /**
     * Formats a time relative to the clock as yyyy-MM-dd HH:mm:ss; for example, at(-20) is twenty
     * minutes ago. The 60000L literal makes the product long, so offsets beyond about 35,791
     * minutes cannot overflow int.
     */
    static String at(int minutesFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000L));
    }

    /**
     * Appends a row to a store table: first a fresh ID from the store, then the fields read as
     * name/value pairs. An odd count of fields throws ArrayIndexOutOfBoundsException at fields[i +
     * 1]. The tests treat the returned map as the stored row and change it in place to stand for
     * back-office changes.
     */
    static Map<String, String> add(AppTestBase t, String table, String... fields) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("ID", t.server.store.newId());
        for (int i = 0; i < fields.length; i += 2) {
            r.put(fields[i], fields[i + 1]);
        }
        t.server.store.table(table).add(r);
        return r;
    }

    /** An emergency order of mine (one guard for 2 h at 200), stored as the one GRORDER_ID names. */
    static Map<String, String> gr(AppTestBase t, String status, String classId, String ydTime) {
        // Stores YDTime and YdTime with the same value. Price 400 is ServiceTime 2 times UnitPrice
        // 200, and CreateTime is twenty minutes ago.
        Map<String, String> o = add(t, "grOrders", "CustomerID", ME, "Status", status, "ClassID", classId,
                "YDTime", ydTime, "YdTime", ydTime, "ServiceTime", "2", "YyNum", "1", "Number", "1",
                "UnitPrice", "200", "Price", "400", "Address", "国贸大厦", "Remark", "", "CreateTime", at(-20));
        // The order number is GR plus the ID, so it can only be set after add has assigned the ID.
        o.put("DdCd", "GR" + o.get("ID"));
        // The detail screens open whichever order was saved here last, so a second gr call in one
        // test replaces the first.
        put(Constants.GRORDER_ID, o.get("ID"));
        return o;
    }

    static Map<String, String> line(AppTestBase t, Map<String, String> order, String baId, String baStatus, String... more) {
        // One guard's row for the order: accepted ten minutes ago, serving from 130 to 10 minutes
        // ago (two hours). Pairs in more are put after the row is added and override these
        // defaults, like the tests' own later puts.
        Map<String, String> l = add(t, "grOrderBas", "GrOrderID", order.get("ID"), "BaID", baId, "BaStatus", baStatus,
                "BaJdTime", at(-10), "BeginTime", at(-130), "EndTime", at(-10), "BbServiceTime", "2");
        for (int i = 0; i < more.length; i += 2) {
            l.put(more[i], more[i + 1]);
        }
        return l;
    }

    /** A booking order of mine (2 people at 300), stored as the one YYORDER_ID names. */
    static Map<String, String> yy(AppTestBase t, String status, String... more) {
        // Booked 3000 minutes ahead (over two days), article class 3, two people at 300 with a
        // phone set. The order number is YY plus the ID, and pairs in more override any of these
        // before the ID is saved.
        Map<String, String> o = add(t, "yyOrders", "CustomerID", ME, "Status", status, "ClassID", "3",
                "YDTime", at(3000), "YdTime", at(3000), "YyServiceTime", at(3000), "YyNum", "2", "Number", "2",
                "UnitPrice", "300", "Address", "北京站", "Phone", "13800000121", "Remark", "", "CreateTime", at(-40));
        o.put("DdCd", "YY" + o.get("ID"));
        for (int i = 0; i < more.length; i += 2) {
            o.put(more[i], more[i + 1]);
        }
        put(Constants.YYORDER_ID, o.get("ID"));
        return o;
    }

    /** Waits until the form's map shows the device's fix, which fills in its address. */
    void waitForFix(Activity form) throws Exception {
        // Until the map has location data the form has no address, so checks or submits made
        // earlier would see an empty field.
        waitUntil(() -> ((MapView) form.findViewById(R.id.baiduMapView)).getMap().getMyLocationData() != null);
    }

    /** Submits the order form, confirms, and gives the stored order that the form names under the key. */
    Map<String, String> place(Activity form, String table, String idKey) throws Exception {
        // Submit opens a confirmation dialog, so ok() must follow. The form saves the new order's
        // ID under idKey before finishing, which is why the lookup waits for isFinishing first.
        form.findViewById(R.id.tvDDSubmit).performClick();
        ok();
        waitUntil(form::isFinishing);
        return server.store.find(table, "ID", ValtelixUtils.getEncryptDataByMsg(idKey));
    }

    /** Taps the OK button of the dialog shown last. */
    static void ok() {
        // Throws NullPointerException if no dialog has been shown or if the latest one has no
        // tv_pop_ok view.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_ok).performClick();
    }

    /** Whether the dialog shown last holds the text. */
    static boolean dialogShows(String text) {
        // The null and isShowing checks keep an absent or dismissed dialog from matching. The text
        // must equal a TextView's whole text, not part of it.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && holds(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree. A view that is not a ViewGroup ends the loop at once
     * because the instanceof test fails.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The laid-out row of a list, to tap. */
    static View row(Activity a, int listId, int position) {
        // A RecyclerView creates no view holders until it is laid out, so the list is measured and
        // laid out at 1080×4000 pixels by hand. A row below that height would get no holder, and
        // itemView would then throw on null.
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity a, int listId) {
        // Returns 0 while the screen has set no adapter yet, so waitUntil can poll before the data
        // arrives.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    // job 1: the order button

    @Test
    public void orderButtonOpensTheEmergencyFormForArticle5AndTheBookingFormForArticle3() throws Exception {
        // A tap before the detail arrives, or after loading it failed, opens nothing.
        serverDown(); // a tap before the detail arrives, or after it failed, opens nothing
        ClassDetailActivity early = start(ClassDetailActivity.class);
        early.findViewById(R.id.tvBtnCommit).performClick();
        assertNull(shadowOf(early).getNextStartedActivity());
        serverUp();
        // Each pair gives the article ID to store and the form class the order button must open.
        // The detail screen is started anew after each put.
        for (String[] c : new String[][]{{"5", PlaceOrderActivity.class.getName()}, {"3", PlaceYyOrderActivity.class.getName()}}) {
            put(Constants.ARTICLE_ID, c[0]);
            ClassDetailActivity detail = start(ClassDetailActivity.class);
            TextView content = detail.findViewById(R.id.tvContent);
            // Waiting for the content text makes sure the detail has loaded before the tap, unlike
            // the early tap above.
            waitUntil(() -> content.length() > 0);
            detail.findViewById(R.id.tvBtnCommit).performClick();
            assertEquals(c[1], shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // job 2: booking order

    @Test
    public void bookingOrderShowsNearbyGuardsAndIsPlaced() throws Exception {
        put(Constants.ARTICLE_ID, "3");
        put(Constants.ARTICLE_PRICE, "300");
        PlaceYyOrderActivity form = start(PlaceYyOrderActivity.class);
        MapView map = form.findViewById(R.id.baiduMapView);
        // Only guard 103 is online near the fix, and guard 101 is offline.
        waitUntil(() -> map.getMap().getOverlays().size() == 1); // 103 online, 101 offline
        // The address shown is the one from location.address set in setup.
        assertTrue(visibleTexts(form).contains("北京市朝阳区建国门外大街1号"));

        // Picking hour 9 and minute 5 gives a time ending " 9:5". The form writes the time without
        // zero padding, and the parse with yyyy-M-d H:m below depends on that.
        form.findViewById(R.id.tvOrderTime).performClick();
        ((NumberPicker) form.findViewById(R.id.number_picker_hour)).setValue(9);
        ((NumberPicker) form.findViewById(R.id.number_picker_minute)).setValue(5);
        form.findViewById(R.id.OrderTimeYes).performClick();
        String asked = ((TextView) form.findViewById(R.id.tvOrderTime)).getText().toString();
        assertTrue(asked, asked.endsWith(" 9:5"));
        // One tap on the plus button raises the count from 1 to 2, the Number checked on the
        // stored order.
        form.findViewById(R.id.tvNumberAdd).performClick();
        text(form, R.id.tvRemark, "接站");
        Map<String, String> order = place(form, "yyOrders", Constants.YYORDER_ID);
        assertEquals("20", order.get("Status"));
        assertEquals("2", order.get("Number"));
        assertEquals("300", order.get("UnitPrice"));
        assertEquals("接站", order.get("Remark"));
        // Parses the shown text and the stored YDTime into Dates, so the booked moment matches
        // even though the two formats differ.
        assertEquals(new SimpleDateFormat("yyyy-M-d H:m").parse(asked),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.get("YDTime")));
        Activity detail = next(form);
        assertTrue(detail instanceof YyOrderDetailActivity);
        waitForText(detail, "待接洽");
    }

    @Test
    public void bookingTimeOffersNextMonthFromLateFebruaryAndStartsThereOnAMonthsLastDay() throws Exception {
        PlaceYyOrderActivity form = start(PlaceYyOrderActivity.class);
        // Reads the form's private Calendar by reflection and moves it to fixed dates, so the
        // picker's ranges do not depend on the real date. Each tap on tvOrderTime reopens the
        // picker after the change.
        Field field = PlaceYyOrderActivity.class.getDeclaredField("calendar");
        field.setAccessible(true);
        Calendar today = (Calendar) field.get(form);
        NumberPicker month = form.findViewById(R.id.number_picker_month);
        NumberPicker day = form.findViewById(R.id.number_picker_date);
        // From 25 February 2027 the month picker must reach March (3). February 2027 is not a leap
        // month, so the day picker ends at 28.
        today.set(2027, Calendar.FEBRUARY, 25);
        form.findViewById(R.id.tvOrderTime).performClick();
        assertEquals(3, month.getMaxValue());
        assertEquals(28, day.getMaxValue());

        // On 30 April, the last day of its month, the picker starts at May. Confirming without
        // changes gives 2027-5-1 0:0: the first of the next month at midnight.
        today.set(2027, Calendar.APRIL, 30);
        form.findViewById(R.id.tvOrderTime).performClick();
        assertEquals(5, month.getValue());
        form.findViewById(R.id.OrderTimeYes).performClick();
        assertEquals("2027-5-1 0:0", ((TextView) form.findViewById(R.id.tvOrderTime)).getText().toString());
    }

    @Test
    public void bookingFormSendsALoggedOutUserToLoginAndRefusesMissingFields() throws Exception {
        // No address comes from the fix.
        System.clearProperty("location.address"); // no address from the fix
        PlaceYyOrderActivity form = start(PlaceYyOrderActivity.class);
        waitForFix(form);
        // Submit still shows the confirmation dialog; the missing address is reported as a toast
        // only after ok().
        form.findViewById(R.id.tvDDSubmit).performClick();
        ok();
        assertEquals("请选择服务地点", ShadowToast.getTextOfLatestToast());

        System.setProperty("location.address", "国贸");
        form = start(PlaceYyOrderActivity.class);
        waitForFix(form);
        form.findViewById(R.id.tvDDSubmit).performClick();
        ok();
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        // The yyOrders table holds 2 rows here, so the refused submits have stored nothing.
        assertEquals(2, server.store.table("yyOrders").size());
        // Opening and confirming the picker fills in a time, so only the article is still missing
        // from the stored values.
        form.findViewById(R.id.tvOrderTime).performClick();
        form.findViewById(R.id.OrderTimeYes).performClick();
        form.findViewById(R.id.tvDDSubmit).performClick();
        ok();
        // No article has been chosen.
        waitUntil(() -> "该服务暂不能预订".equals(ShadowToast.getTextOfLatestToast())); // no article chosen
        // After the refusal no loading dialog may stay on screen.
        assertNull(showing(LoadingDialog.class));

        // An empty USER_ID counts as logged out: submit then starts the login screen at once,
        // without the dialog.
        put(Constants.USER_ID, "");
        form.findViewById(R.id.tvDDSubmit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    // job 3: contact and address

    @Test
    public void contactAndAddressReachTheFormThatAskedForThemAndBothReachTheOrder() throws Exception {
        PlaceYyOrderActivity booking = start(PlaceYyOrderActivity.class);
        booking.findViewById(R.id.tvChooseOther).performClick();
        Activity other = next(booking);
        assertTrue(other instanceof ChooseOtherActivity);
        text(other, R.id.etName, "周明");
        // A seven-digit phone number is refused with a toast; the eleven-digit one below is
        // accepted.
        text(other, R.id.etTel, "1390000");
        other.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入正确的手机号", waitForToast());
        text(other, R.id.etTel, "13900001234");
        other.findViewById(R.id.tvSubmit).performClick();
        waitUntil(other::isFinishing);
        // The chooser does not return a result: it finishes and starts a new form, so next() gives
        // a fresh PlaceYyOrderActivity showing the contact.
        Activity withContact = next(other);
        assertTrue(withContact instanceof PlaceYyOrderActivity);
        assertEquals("13900001234", ((TextView) withContact.findViewById(R.id.tvChooseOther)).getText().toString());
        // The contact is saved in the store under the logged-in customer's ID.
        assertEquals(ME, server.store.find("contacts", "Tel", "13900001234").get("userId"));

        // The address chooser then starts yet another form, which must still show the contact
        // chosen before.
        Activity booked = pickAddress(withContact, "北京站", "毛家湾胡同甲13号");
        assertTrue(booked instanceof PlaceYyOrderActivity);
        assertEquals("13900001234", ((TextView) booked.findViewById(R.id.tvChooseOther)).getText().toString());

        // the other way round on the emergency form: the address stays and both reach the order
        put(Constants.ARTICLE_ID, "5");
        // The emergency form needs an article price before its order can be placed.
        put(Constants.ARTICLE_PRICE, "200");
        Activity emergency = pickAddress(start(PlaceOrderActivity.class), "北京站", "毛家湾胡同甲13号");
        emergency.findViewById(R.id.tvChooseOther).performClick();
        Activity other2 = next(emergency);
        text(other2, R.id.etName, "周明");
        text(other2, R.id.etTel, "13900005678");
        other2.findViewById(R.id.tvSubmit).performClick();
        waitUntil(other2::isFinishing);
        Activity both = next(other2);
        assertTrue(both instanceof PlaceOrderActivity);
        waitForText(both, "毛家湾胡同甲13号");
        // A service time is needed before the emergency order can be placed.
        text(both, R.id.tvServiceTime, "2");
        Map<String, String> order = place(both, "grOrders", Constants.GRORDER_ID);
        assertEquals("毛家湾胡同甲13号", order.get("Address"));
        // The order points to the saved contact by the contact row's ID.
        assertEquals(server.store.find("contacts", "Tel", "13900005678").get("ID"), order.get("ContactID"));
    }

    /** Picks the place found for the keyword in the address chooser of the form; gives the form started anew. */
    private Activity pickAddress(Activity form, String keyword, String address) throws Exception {
        // Typing the keyword starts a search, and the test waits for exactly one result row.
        // Tapping that row's choose button must finish the chooser at once and start a fresh form
        // of the caller's class showing the picked address.
        form.findViewById(R.id.tvAddress).performClick();
        Activity choose = next(form);
        assertTrue(choose instanceof ChooseAddressActivity);
        text(choose, R.id.etAddress, keyword);
        waitUntil(() -> count(choose, R.id.rlvAddress) == 1);
        row(choose, R.id.rlvAddress, 0).findViewById(R.id.tvChooseAddress).performClick();
        assertTrue(choose.isFinishing());
        Activity back = next(choose);
        assertEquals(form.getClass(), back.getClass());
        waitForText(back, address);
        return back;
    }

    // job 4: emergency order

    @Test
    public void emergencyOrderIsPlacedOnceAndOpensItsDetail() throws Exception {
        put(Constants.ARTICLE_ID, "5");
        put(Constants.ARTICLE_PRICE, "200");
        PlaceOrderActivity form = start(PlaceOrderActivity.class);
        // One overlay for the one online guard, as in the booking test.
        waitUntil(() -> ((MapView) form.findViewById(R.id.baiduMapView)).getMap().getOverlays().size() == 1);
        text(form, R.id.tvServiceTime, "2");
        // With 2 hours and one tap raising the guards to 2, the estimate is 2 × 2 h × 200 = 800.
        form.findViewById(R.id.tvNumberAdd).performClick();
        assertTrue(visibleTexts(form).contains("预计费用：800元"));
        Map<String, String> order = place(form, "grOrders", Constants.GRORDER_ID);
        assertEquals("15", order.get("Status"));
        // No time was picked, so the order asks for a guard at once.
        assertEquals("10", order.get("ClassID")); // no time picked: a guard at once
        assertEquals("800", order.get("Price"));
        Activity detail = next(form);
        assertTrue(detail instanceof GrOrderDetailActivity);
        waitForText(detail, "订单状态：下单成功");

        // A second order while the first is still open is refused after the confirmation dialog,
        // and no row is added.
        PlaceOrderActivity again = start(PlaceOrderActivity.class);
        text(again, R.id.tvServiceTime, "1");
        again.findViewById(R.id.tvDDSubmit).performClick();
        ok();
        assertEquals("您还有未完成的应急订单，请勿重复下单", waitForToast());
        assertEquals(2, server.store.table("grOrders").size());
    }

    // job 5: list and detail

    @Test
    public void emergencyListFiltersByStatusAndTheDetailRefreshes() throws Exception {
        // Order at status 30 due in 20 minutes, with one guard row at 10.
        Map<String, String> order = gr(this, "30", "10", at(20));
        Map<String, String> guard = line(this, order, "101", "10");
        MineInfoActivity mine = start(MineInfoActivity.class);
        mine.findViewById(R.id.tvGrOrder).performClick();
        Activity list = next(mine);
        assertTrue(list instanceof GrOrderActivity);
        // The pay tab holds this order, while the all tab holds 2 entries and the tab1xd tab none.
        // Polling waits for both counts, because the lists fill in after a server reply.
        waitUntil(() -> count(list, R.id.tab1fk) == 1 && count(list, R.id.tab1all) == 2);
        assertEquals(0, count(list, R.id.tab1xd));
        // The card's status text and menu button are reached through row(), which lays the list
        // out first.
        View card = row(list, R.id.tab1fk, 0);
        assertEquals("待付款", ((TextView) card.findViewById(R.id.tvStatus)).getText().toString());
        card.findViewById(R.id.tvMenu).performClick();

        Activity detail = next(list);
        waitForText(detail, "点击付款");
        waitForText(detail, "订单状态：待付款");
        assertFalse(visibleTexts(detail).contains("下单超过5分钟将扣50元"));
        // Both rows change under the store's monitor, so the server never reads one change without
        // the other.
        synchronized (server.store) {
            guard.put("BaStatus", "40");
            order.put("Status", "40");
        }
        // Moving the main looper on 20 seconds lets the detail refresh itself. The new texts
        // appear without reopening the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitForText(detail, "订单状态：已预约成功");
        waitForText(detail, "下单超过5分钟将扣50元"); // the row's sections follow its new state
        assertFalse(visibleTexts(detail).contains("点击付款"));
    }

    @Test
    public void aGuardRowRecycledFromAFinishedGuardOffersPayingAgain() {
        // The adapter's holder is bound to a finished guard row (BaStatus 100) and then rebound to
        // one at 10 with order status 30. The pay button must show the paying text and the theme
        // color again, not keep state from the first binding.
        View row = rebound(new GrOderBaListAdapter(RuntimeEnvironment.getApplication()),
                bean(GrOderBa.class, "BaStatus", "100", "Status", "10", "price", "400"),
                bean(GrOderBa.class, "BaStatus", "10", "Status", "30", "price", "400"));
        TextView pay = row.findViewById(R.id.tvBaBtnPrice);
        assertEquals("点击付款", pay.getText().toString());
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.themeColor),
                ((ColorDrawable) pay.getBackground()).getColor());
    }

    // job 6: confirm the end

    @Test
    public void confirmingTheEndActsOnTheRowThatEnded() throws Exception {
        // The order began an hour ago and has two guard rows: 103 still at 60 and 101 at 85.
        Map<String, String> order = gr(this, "70", "10", at(-60));
        Map<String, String> serving = line(this, order, "103", "60");
        Map<String, String> ended = line(this, order, "101", "85");
        // Left over from an earlier tap on the other row.
        put(Constants.GRBAORDER_ID, serving.get("ID")); // left by an earlier tap on the other row
        GrOrderDetailActivity detail = start(GrOrderDetailActivity.class);
        // The shown service length comes from the row's BbServiceTime of 2.
        waitForText(detail, "李强服务时长为2小时");
        // Not ended after all.
        ended.put("BaStatus", "60"); // not ended after all
        // With no row at 85 the tap is refused, and no loading dialog stays on screen.
        detail.findViewById(R.id.OrderQd).performClick();
        waitUntil(() -> "保镖尚未结束服务".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(showing(LoadingDialog.class));
        ended.put("BaStatus", "85");
        // Only row 101 moves to 90; row 103 stays at 60 although its ID is the one saved under
        // GRBAORDER_ID. This shows the screen acts on the row that ended, not on the saved ID.
        detail.findViewById(R.id.OrderQd).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("90", ended.get("BaStatus"));
        assertEquals("60", serving.get("BaStatus"));
        // A balance log, found by the order's ID, records the row's 400.
        assertEquals("400", server.store.find("balanceLogs", "GrOrderID", order.get("ID")).get("PayAll"));
        Activity again = next(detail);
        // The restarted detail lists both rows, and the second one, the row that ended, now offers
        // a review.
        waitUntil(() -> count(again, R.id.rlvService) == 2);
        assertEquals("点击评价", ((TextView) row(again, R.id.rlvService, 1).findViewById(R.id.tvBaBtnPrice)).getText().toString());
    }

    // job 7: cancel a whole order

    @Test
    public void wholeOrderCancelsOnlyBeforeAnyGuard() throws Exception {
        // Order due in 30 minutes with no guard rows yet.
        Map<String, String> order = gr(this, "15", "10", at(30));
        GrOrderDetailActivity detail = start(GrOrderDetailActivity.class);
        waitForText(detail, "订单状态：下单成功");
        detail.findViewById(R.id.tvCancel).performClick();
        Activity cancel = next(detail);
        assertTrue(cancel instanceof CancelFOrderActivity);
        synchronized (server.store) {
            // A guard took the order in the meantime.
            order.put("Status", "30"); // a guard took it meanwhile
        }
        cancel.findViewById(R.id.tvCancel).performClick();
        // The cancel screen checks the status again on each tap, so a change made after the screen
        // opened is refused.
        assertEquals("订单已分配保镖，不能取消", waitForToast());
        assertNull(showing(LoadingDialog.class));
        // Once the status is back at 15 the next tap cancels the order, and its status becomes 50.
        order.put("Status", "15");
        cancel.findViewById(R.id.tvCancel).performClick();
        waitUntil(cancel::isFinishing);
        assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("50", order.get("Status"));
        Activity after = next(cancel);
        waitForText(after, "订单状态：订单已取消");
        // The cancelled detail hides the cancel row.
        assertEquals(View.GONE, after.findViewById(R.id.tvCancelLine).getVisibility());
    }

    // job 8: cancel one guard

    @Test
    public void aGuardOverAnHourLateIsCancelledWithAFullRefund() throws Exception {
        // The booked time was 70 minutes ago and the only row is still at 40, paid 400 under
        // number N1, so the guard is over an hour late.
        Map<String, String> order = gr(this, "40", "10", at(-70));
        Map<String, String> late = line(this, order, "101", "40", "PayMoney", "400", "OrderNumber", "N1");
        GrOrderDetailActivity detail = start(GrOrderDetailActivity.class);
        waitForText(detail, "已超时超过1个小时，你可取消该保镖");
        detail.findViewById(R.id.tvBaQuit).performClick();
        Activity cancel = next(detail);
        assertTrue(cancel instanceof CancelOrderActivity);
        assertTrue(visibleTexts(cancel).contains("订单已超时，可直接取消"));
        // The guard arrived in the meantime.
        late.put("BaStatus", "60"); // arrived meanwhile
        cancel.findViewById(R.id.tvCancel).performClick();
        waitUntil(() -> "该保镖当前不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(showing(LoadingDialog.class));
        late.put("BaStatus", "40");
        cancel.findViewById(R.id.tvCancel).performClick();
        // The refund dialog offers the whole 400, and its OK button carries the confirm label.
        waitUntil(() -> dialogShows("退款金额为：400元，确定要取消服务吗？"));
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_ok)).getText().toString());
        ok();
        waitUntil(cancel::isFinishing);
        // After OK the row, its RefundPrice, the order and the refunds record all change. The
        // refund record is found by the row's OrderNumber, N1.
        assertEquals("50", late.get("BaStatus"));
        assertEquals("400", late.get("RefundPrice"));
        assertEquals("50", order.get("Status"));
        assertEquals("20", server.store.find("refunds", "OrderNumber", "N1").get("Status"));
        waitForText(next(cancel), "退款金额：400元，已退款成功");
    }

    @Test
    public void anOnTimeGuardTakenOverFiveMinutesAgoCostsThePenalty() throws Exception {
        // Booked 20 minutes ahead; the guard accepted 12 minutes ago.
        Map<String, String> order = gr(this, "40", "10", at(20));
        Map<String, String> guard = line(this, order, "101", "40", "PayMoney", "400", "OrderNumber", "N2", "BaJdTime", at(-12));
        // Stored the same way the detail screen stores it.
        put(Constants.GRORDER_CLASSID, "10"); // as the detail stores it
        // The guard is on time, so the row offers no cancel, and the screen is started directly
        // with the row.
        guard.put("timecha", "0"); // on time: the row offers no cancel, so the screen is started with it
        // A JSON round trip through Gson turns the row map into a GrOderBa, the type the screen
        // takes in its ORDERBA_INFO extra.
        GrOderBa ba = new Gson().fromJson(new Gson().toJson(guard), GrOderBa.class);
        CancelOrderActivity cancel = start(CancelOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class).putExtra("ORDERBA_INFO", ba));
        assertTrue(visibleTexts(cancel).contains("距离确认保镖12分钟，取消将扣除50元"));
        cancel.findViewById(R.id.tvCancel).performClick();
        // Over five minutes have passed since the guard accepted, so 50 is taken off: 400 − 50 =
        // 350.
        waitUntil(() -> dialogShows("退款金额为：350元，确定要取消服务吗？"));
    }

    @Test
    public void theCancelNoticeCountsAllMinutesSinceTheGuardTookItOrUntilTheBookedTime() throws Exception {
        gr(this, "40", "10", at(20));
        // Accepted 62 minutes ago; the notice must show all 62 minutes.
        GrOderBa ba = bean(GrOderBa.class, "ID", "1", "BaJdTime", at(-62), "timecha", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrderActivity.class).putExtra("ORDERBA_INFO", ba);
        put(Constants.GRORDER_CLASSID, "10");
        assertTrue(visibleTexts(start(CancelOrderActivity.class, intent)).contains("距离确认保镖62分钟，取消将扣除50元"));

        // Class 20 with a booked time 2,730,000 ms ahead, that is 45.5 minutes. The notice shows
        // 45 because the part-minute is dropped, and a second notice names the 30-minute limit.
        put(Constants.GRORDER_CLASSID, "20");
        put(Constants.GRORDER_YDTIME, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2730000)));
        List<String> shown = visibleTexts(start(CancelOrderActivity.class, intent));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("预约订单，离预定时间还差45分钟", "离预约时间30分钟内取消，需扣除违约金50元")));
    }
}
