/*
 * Drives the app under Robolectric the way a user taps: from the start screen into home, and on
 * into the Mine, profile, settings, feedback and WeChat-binding screens. Each test checks what a
 * screen shows, which activity it starts next, and what it writes to the encrypted local store or
 * to the in-process server's tables. The private helpers chain: home, then mine, then settings. So
 * every screen reached through them has first passed the start screen and waited for the home
 * lists to load. Started activities are read from the shadow's next-started queue, and each read
 * removes an entry, so the order of clicks and checks matters.
 */
package com.ralsavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;
import com.alvetor.cacbodyguardapp.wxapi.WXEntryActivity;
import com.ralsavio.bean.Team;
import com.ralsavio.constants.Constants;
import com.ralsavio.ui.activity.AboutUsActivity;
import com.ralsavio.ui.activity.ClassDetailActivity;
import com.ralsavio.ui.activity.ClassListActivity;
import com.ralsavio.ui.activity.ComWebActivity;
import com.ralsavio.ui.activity.CouponListActivity;
import com.ralsavio.ui.activity.DefaultActivity;
import com.ralsavio.ui.activity.FeedBackActivity;
import com.ralsavio.ui.activity.GrOrderActivity;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.activity.LoginActivity;
import com.ralsavio.ui.activity.MainActivity;
import com.ralsavio.ui.activity.MineCommentActivity;
import com.ralsavio.ui.activity.MineCouponActivity;
import com.ralsavio.ui.activity.MineInfoActivity;
import com.ralsavio.ui.activity.MineSalaryActivity;
import com.ralsavio.ui.activity.MoreSetActivity;
import com.ralsavio.ui.activity.ProblemListActivity;
import com.ralsavio.ui.activity.UploadCustomerInfoActivity;
import com.ralsavio.ui.activity.YyOrderListActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valtelix.baseframework.utils.ValtelixUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the home screen and the account screens, from the start screen as a user taps. */
public class HomeAndAccountTest extends AppTestBase {

    /** Start screen → 我要保镖 → home, its lists answered. */
    private MainActivity home() throws Exception {
        // The start screen's button is the route into MainActivity. The wait polls until the class
        // list shows its "应急保镖" entry and the news adapter has items. This lets tests click rows
        // without racing the server's answers.
        DefaultActivity start = start(DefaultActivity.class);
        start.findViewById(R.id.tvWybb).performClick();
        MainActivity main = (MainActivity) next(start);
        RecyclerView news = main.findViewById(R.id.rlvNews);
        waitUntil(() -> visibleTexts(main).contains("应急保镖") && news.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Home → footer 我的 → Mine. */
    private Activity mine() throws Exception {
        MainActivity main = home();
        // The footer tab finishes home instead of stacking on top of it, and the assertion pins
        // that. Next then returns whatever home started; callers check its type themselves.
        main.findViewById(R.id.tvMine).performClick();
        assertTrue(main.isFinishing());
        return next(main);
    }

    /**
     * Each call pops one intent from the started-activity queue, so two taps need two calls. If
     * nothing was started, the chained getComponent call throws a NullPointerException.
     */
    private static String opened(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Only attached children are scanned, so a row scrolled off screen is not found. The first row
     * whose subtree contains the exact text wins, and a miss fails with the text in the message.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textsOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects texts depth-first, with a view's own text before its children's. EditText counts
     * too, since it extends TextView. Callers use contains, so a label must match whole, prefix
     * included.
     */
    private static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        // Testing instanceof in the loop condition lets leaf views skip the loop without a
        // separate branch.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private void waitForToast(String text) throws Exception {
        // Only the latest toast is compared. A matching toast that a later one replaces never
        // satisfies the wait.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String stored(String key) {
        // Reads back what the app wrote through ValtelixUtils under the key. Tests compare it with
        // "" to check that a key was cleared.
        return ValtelixUtils.getEncryptDataByMsg(key);
    }

    /**
     * Home must list top-level classes only, so the sub-class name must be absent. One class row
     * opens ClassListActivity with a Team parcel (ID "1"). Another opens ClassDetailActivity and
     * passes its ID, name and price through the encrypted store rather than through extras.
     */
    @Test
    public void homeListsTheCategoriesAndATapOpensListOrDetail() throws Exception {
        MainActivity main = home();
        List<String> shown = visibleTexts(main);
        assertTrue(shown.containsAll(Arrays.asList("私人保镖", "贴身护卫 专业可靠", "家政保姆", "应急保镖")));
        assertFalse("only top-level classes", shown.contains("贴身保镖"));

        RecyclerView classes = main.findViewById(R.id.rlvContent);
        row(classes, "私人保镖").performClick();
        // The intent is read once and kept, because both its component and its extra are checked.
        // A second queue read would return the next intent instead.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", ((Team) list.getParcelableExtra(MainActivity.CLASSLIST_INFO)).getID());

        row(classes, "应急保镖").performClick();
        assertEquals(ClassDetailActivity.class.getName(), opened(main));
        assertEquals("5", stored(Constants.ARTICLE_ID));
        assertEquals("应急保镖", stored(Constants.ARTICLE_NAME));
        assertEquals("200", stored(Constants.ARTICLE_PRICE));
    }

    @Test
    public void homeBannersShowTheirPicturesAndACouponPictureOpensTheCoupons() throws Exception {
        MainActivity main = home();
        ViewGroup top = main.findViewById(R.id.img_content);
        ViewGroup coupon = main.findViewById(R.id.img_Coupon);
        // Each banner container holds a wrapper whose first child is the ViewPager. The page
        // counts must equal the pics rows with ClassID "2" for the top banner and "3" for the
        // coupon banner.
        waitUntil(() -> top.getChildCount() > 0 && coupon.getChildCount() > 0);
        ViewPager topPager = (ViewPager) ((ViewGroup) top.getChildAt(0)).getChildAt(0);
        ViewPager couponPager = (ViewPager) ((ViewGroup) coupon.getChildAt(0)).getChildAt(0);
        assertEquals(server.store.select("pics", "ClassID", "2").size(), topPager.getAdapter().getCount());
        assertEquals(server.store.select("pics", "ClassID", "3").size(), couponPager.getAdapter().getCount());

        // The adapter count can be right before any page view is attached, so the click waits for
        // a child to exist.
        waitUntil(() -> couponPager.getChildCount() > 0);
        couponPager.getChildAt(0).performClick();
        assertEquals(CouponListActivity.class.getName(), opened(main));
    }

    /**
     * The news count must match the news table. Tapping a row opens ComWebActivity on that item's
     * detail page (ID=1) with the common header hidden.
     */
    @Test
    public void newsTapOpensItsPageWithoutHeaderAndThePagesReturnAppClosesIt() throws Exception {
        MainActivity main = home();
        RecyclerView news = main.findViewById(R.id.rlvNews);
        assertEquals(server.store.table("news").size(), news.getAdapter().getItemCount());
        row(news, "平台上线应急保镖服务").performClick();
        ComWebActivity web = (ComWebActivity) next(main);
        WebView page = web.findViewById(R.id.mWebView);
        assertEquals("https://www.news-portal.example//FrontPage/NewsDetail.aspx?ID=1", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.base_header).getVisibility());

        // Passing the returnApp bridge URL straight to the WebViewClient, as a navigation from the
        // page would, must finish the web activity.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "bridge://call/returnApp?data=");
        assertTrue(web.isFinishing());
    }

    @Test
    public void permissionsRefusedForGoodAreNotAskedForAgainAndAgain() throws Exception {
        // The GPS provider is switched on before start. The test then expects start-up to have
        // launched a permission request.
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = start(MainActivity.class);
        // Robolectric records a permission request as a started intent with the names extra. The
        // test answers every name as denied through receiveResult, using the same extras.
        Intent asked = shadowOf(main).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] refused = new int[names.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused);
        // With the rationale flag true, a denial is one the user may still reverse, and the
        // activity asks again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(names[0], true);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, answer);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertNotNull("refused once: asked again", again);

        // With the rationale flag false, the denial counts as permanent: no new request goes out,
        // and a toast points the user to the settings.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(names[0], false);
        shadowOf(main).receiveResult(again, Activity.RESULT_OK, answer);
        assertNull("refused for good: not asked again", shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.common_please_go_setting_open_permission), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Seeds order 950 for customer 121 with Status "30". The panel must then show "待付款", and
     * tapping it stores the order ID and opens the order detail.
     */
    @Test
    public void orderPanelShowsTheOpenOrdersStatusAndOpensIt() throws Exception {
        logIn("121");
        Map<String, String> order = new HashMap<>();
        order.put("ID", "950");
        order.put("CustomerID", "121");
        order.put("Status", "30");
        // The store is locked while rows are added, matching the lock the other seeding code
        // takes, so the server side never reads a table mid-change.
        synchronized (server.store) {
            server.store.table("grOrders").add(order);
        }
        MainActivity main = home();
        waitForText(main, "待付款");
        main.findViewById(R.id.tvDDStatus).performClick();
        assertEquals(GrOrderDetailActivity.class.getName(), opened(main));
        assertEquals("950", stored(Constants.GRORDER_ID));
    }

    @Test
    public void orderPanelIsHiddenWithoutAnOpenOrder() throws Exception {
        logIn("121"); // only a finished order (status 100)
        MainActivity main = home();
        // Hiding happens only after the order query answers, so the test waits on llypfm first. It
        // then checks llypfm1 once.
        waitUntil(() -> main.findViewById(R.id.llypfm).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.llypfm1).getVisibility());
    }

    @Test
    public void mineShowsTheUserAndEachRowOpensItsScreen() throws Exception {
        logIn("121");
        // USER_CD is written to the store directly, and Mine must show that value in its number
        // label.
        ValtelixUtils.putEncryptDataByMsg(RuntimeEnvironment.getApplication(), Constants.USER_CD, "KH121");
        Activity mine = mine();
        assertTrue(mine instanceof MineInfoActivity);
        List<String> shown = visibleTexts(mine);
        assertTrue(shown.containsAll(Arrays.asList("姓名：陈静", "编号：KH121")));
        assertFalse("a customer has no salary", shown.contains("我的工资"));

        // Rows and screens pair by index. Each click's intent is consumed by opened, so the next
        // row reads its own intent.
        int[] rows = {R.id.tvMoreSet, R.id.tvGrOrder, R.id.tvDDOrder, R.id.tvMyComment, R.id.tvMyCoupon, R.id.tvFeedBack};
        Class<?>[] screens = {MoreSetActivity.class, GrOrderActivity.class, YyOrderListActivity.class,
                MineCommentActivity.class, MineCouponActivity.class, FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), opened(mine));
        }
        mine.findViewById(R.id.tvCallPhone).performClick();
        Intent dial = shadowOf(mine).getNextStartedActivity();
        // A dial intent only fills in the number; it places no call. The assertion rules out any
        // other action.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /**
     * Without a login, Mine finishes and opens Login. User 101 gets the salary row, which opens
     * MineSalaryActivity. After ZlwsStatus is written as "60", the row is gone. An empty stored
     * name sends Mine to the profile screen instead.
     */
    @Test
    public void mineSendsToLoginOrProfileAndShowsSalaryOnlyToAnApprovedBodyguard() throws Exception {
        Activity mine = start(MineInfoActivity.class);
        assertTrue(mine.isFinishing());
        assertEquals(LoginActivity.class.getName(), opened(mine));

        logIn("101");
        mine = start(MineInfoActivity.class);
        assertTrue(visibleTexts(mine).contains("我的工资"));
        // A positive height on the last row shows it still gets space after the salary row is
        // added.
        assertTrue("the list scrolls: the extra row squeezes no other", mine.findViewById(R.id.tvCallPhone).getHeight() > 0);
        mine.findViewById(R.id.tvMySalary).performClick();
        assertEquals(MineSalaryActivity.class.getName(), opened(mine));

        ValtelixUtils.putEncryptDataByMsg(RuntimeEnvironment.getApplication(), Constants.USER_ZlwsStatus, "60");
        assertFalse(visibleTexts(start(MineInfoActivity.class)).contains("我的工资"));

        ValtelixUtils.putEncryptDataByMsg(RuntimeEnvironment.getApplication(), Constants.USER_NAME, "");
        mine = start(MineInfoActivity.class);
        assertTrue(mine.isFinishing());
        assertEquals(UploadCustomerInfoActivity.class.getName(), opened(mine));
    }

    /** A user who logged in but has no name yet. */
    private void logInWithoutName() {
        // User 131 has an empty Name. The row is added under the store lock before logIn("131").
        Map<String, String> user = new HashMap<>();
        user.put("ID", "131");
        user.put("Tel", "13800000131");
        user.put("Name", "");
        user.put("CIdentity", "10");
        user.put("ZlwsStatus", "10");
        synchronized (server.store) {
            server.store.table("users").add(user);
        }
        logIn("131");
    }

    @Test
    public void profileIsStoredAndMineThenShowsTheName() throws Exception {
        // Mine, reached with an empty name, starts the profile screen itself, so next on Mine
        // yields it.
        logInWithoutName();
        Activity profile = next(mine());
        assertTrue(profile instanceof UploadCustomerInfoActivity);
        ((EditText) profile.findViewById(R.id.tvName)).setText(" 周杰 ");
        ((EditText) profile.findViewById(R.id.tvAge)).setText("35");
        // The name is entered with surrounding spaces, and both the server row and the local store
        // must hold it trimmed. radio1 must save Sex as "2".
        profile.findViewById(R.id.radio1).performClick();
        profile.findViewById(R.id.tvSubmit).performClick();
        waitUntil(profile::isFinishing);

        Map<String, String> user = server.store.find("users", "ID", "131");
        assertEquals("周杰", user.get("Name"));
        assertEquals("35", user.get("Age"));
        assertEquals("2", user.get("Sex"));
        assertEquals("周杰", stored(Constants.USER_NAME));
        // Next on the finished profile is the Mine screen it started, which must now show the
        // saved name.
        assertTrue(visibleTexts(next(profile)).contains("姓名：周杰"));
    }

    @Test
    public void profileRefusesAnEmptyNameOrAge() throws Exception {
        logInWithoutName();
        Activity profile = start(UploadCustomerInfoActivity.class);
        ((EditText) profile.findViewById(R.id.tvAge)).setText("35");
        profile.findViewById(R.id.tvSubmit).performClick();
        assertEquals(profile.getString(R.string.login_please_input_name), ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.tvName)).setText("周杰");
        ((EditText) profile.findViewById(R.id.tvAge)).setText("  ");
        profile.findViewById(R.id.tvSubmit).performClick();
        assertEquals(profile.getString(R.string.login_please_input_age), ShadowToast.getTextOfLatestToast());
        assertEquals("", server.store.find("users", "ID", "131").get("Name"));
        assertFalse(profile.isFinishing());
    }

    /** Mine → 更多设置. */
    private MoreSetActivity settings() throws Exception {
        // This helper logs in as 121 itself, so tests that use it do not log in first.
        logIn("121");
        Activity mine = mine();
        mine.findViewById(R.id.tvMoreSet).performClick();
        return (MoreSetActivity) next(mine);
    }

    @Test
    public void settingsShowThePhoneAndOpenAgreementFaqAndAbout() throws Exception {
        // User 121's phone number and the unbound WeChat label must both show. The agreement row
        // opens ComWebActivity on the agreement page with ID=2.
        MoreSetActivity set = settings();
        assertTrue(visibleTexts(set).containsAll(Arrays.asList("13800000121", "请绑定微信")));

        set.findViewById(R.id.tvUserXy).performClick();
        ComWebActivity web = (ComWebActivity) next(set);
        assertEquals("https://www.service.example//FrontPage/UserAgreement.aspx?ID=2",
                shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
        set.findViewById(R.id.tvProblem).performClick();
        assertEquals(ProblemListActivity.class.getName(), opened(set));
        set.findViewById(R.id.tvAboutUs).performClick();
        assertEquals(AboutUsActivity.class.getName(), opened(set));
    }

    @Test
    public void quitClearsTheUserAndOpensLoginOnAFreshStack() throws Exception {
        // Quitting clears USER_ID and USER_NAME to "", finishes settings, and starts Login with
        // CLEAR_TASK. That flag removes the Mine screen still below on the stack.
        MoreSetActivity set = settings();
        set.findViewById(R.id.tvQuit).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertEquals("", stored(Constants.USER_ID));
        assertEquals("", stored(Constants.USER_NAME));
        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue("Mine below keeps the old user otherwise",
                (login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void bindWeChatByWeChatsAnswer() throws Exception {
        MoreSetActivity set = settings();
        set.findViewById(R.id.tvWxName).performClick();
        // No WeChat client is installed under Robolectric, so the tap only yields this toast.
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());

        // WeChat's callback is driven by building WXEntryActivity and calling onResp with a code
        // and the "app_wechat" state. The entry finishes and starts a screen that, once the bind
        // request answers, shows the bound label. The server's WxOpenId must be non-empty and
        // equal to the stored USER_WX.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "0a1b2c";
        resp.state = "app_wechat";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Activity again = next(entry);
        waitForToast("提交成功");
        assertTrue(visibleTexts(again).contains("微信已绑定"));
        String openid = server.store.find("users", "ID", "121").get("WxOpenId");
        assertFalse(openid.isEmpty());
        assertEquals(openid, stored(Constants.USER_WX));
    }

    @Test
    public void aCancelledWeChatSignInReturnsToSettingsAndSendsNothing() throws Exception {
        logIn("121");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A user-cancel response must send no bind request. So after settle there is no toast at
        // all, the label stays unbound, and USER_WX stays "".
        resp.errCode = SendAuth.Resp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Activity again = next(entry);
        settle();
        assertNull("no bind request, so no answer", ShadowToast.getLatestToast());
        assertTrue(visibleTexts(again).contains("请绑定微信"));
        assertEquals("", stored(Constants.USER_WX));
    }

    @Test
    public void aboutUsShowsTheStoredRecord() throws Exception {
        MoreSetActivity set = settings();
        set.findViewById(R.id.tvAboutUs).performClick();
        Activity about = next(set);
        // Uses the first aboutUs row. The test waits on its Address because the screen fills in
        // only after the server answers, then checks the web address, email and phone.
        Map<String, String> record = server.store.table("aboutUs").get(0);
        waitForText(about, record.get("Address"));
        assertTrue(visibleTexts(about).containsAll(Arrays.asList(record.get("WebUrl"), record.get("Email"), "4000000000")));
    }

    @Test
    public void feedbackIsStoredForTheUserAndTheScreenCloses() throws Exception {
        logIn("121");
        Activity mine = mine();
        mine.findViewById(R.id.tvFeedBack).performClick();
        Activity feedback = next(mine);
        // An empty submit is refused on the device with the "请输入反馈意见再提交" toast. With text, exactly
        // one feedback row must be stored under userId 121.
        feedback.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入反馈意见再提交", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.etFeedBack)).setText("服务很好");
        feedback.findViewById(R.id.tvSubmit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> stored = server.store.select("feedbacks", "userId", "121");
        assertEquals(1, stored.size());
        assertEquals("服务很好", stored.get(0).get("content"));
    }

    @Test
    public void feedbackRefusedByTheServerShowsWhyAndClosesTheLoadingBox() throws Exception {
        logIn("121");
        // Whitespace-only text gets past the device's empty check and reaches the server. The
        // server refuses it with the "请输入反馈意见" toast. The latest dialog, the loading box, must be
        // dismissed, the screen stays open, and nothing is stored.
        Activity feedback = start(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.etFeedBack)).setText("   ");
        feedback.findViewById(R.id.tvSubmit).performClick();
        waitForToast("请输入反馈意见");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertFalse(feedback.isFinishing());
        assertTrue(server.store.table("feedbacks").isEmpty());
    }

    @Test
    public void footerTabsOpenStartAndMine() throws Exception {
        logIn("121");
        Activity mine = mine();
        // Mine's own tab is disabled. The home tab finishes Mine and opens DefaultActivity, the
        // start screen, not MainActivity.
        assertFalse("Mine's own tab is off", mine.findViewById(R.id.tvMine).isEnabled());
        mine.findViewById(R.id.tvHome).performClick();
        assertTrue(mine.isFinishing());
        assertTrue(next(mine) instanceof DefaultActivity);
    }
}
