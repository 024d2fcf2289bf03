package com.ralsavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsavio.constants.Constants;
import com.ralsavio.server.BackendServer;
import com.ralsavio.ui.recyclerview.BaseRvAdapter;
import com.ralsavio.ui.recyclerview.ViewHolder;
import com.ralsavio.utils.RetrofitClient;
import com.valtelix.baseframework.utils.ValtelixUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement, started for each test on
 * 127.0.0.1 and named to RetrofitClient through the server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        server.start();
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_URL_PROPERTY);
    }

    /** Points the app at a port where nothing answers, so its next requests fail. */
    protected static void serverDown() {
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
    }

    /** A bean as the server's answer gives it, from field names and values. */
    protected static <T> T bean(Class<T> kind, String... fields) {
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            values.put(fields[i], fields[i + 1]);
        }
        return new Gson().fromJson(new Gson().toJson(values), kind);
    }

    /** Binds the first row, then the second, to one row view of the adapter, as a list recycles it. */
    protected static <T> View rebound(BaseRvAdapter<T> adapter, T first, T second) {
        adapter.setDataList(new ArrayList<>(Arrays.asList(first, second)));
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder.itemView;
    }

    /** Points the app at the backend replacement again. */
    protected void serverUp() {
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, server.getUrl());
    }

    /** The dialog of that kind now showing, or null. */
    protected static <D extends Dialog> D showing(Class<D> kind) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(d) && d.isShowing()) {
                return kind.cast(d);
            }
        }
        return null;
    }

    /** Starts the activity as the system would and lets it draw. */
    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** Starts the activity that {@code from} asked the system to start last. */
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Runs the main looper until the condition holds: the presenters answer from Schedulers.io(). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Lets answers still on their way arrive, for checks that something did not happen. */
    protected void settle() throws Exception {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to show a toast, and gives its text. */
    protected String waitForToast() throws Exception {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity shows the text in a visible view. */
    protected void waitForText(Activity a, String text) throws Exception {
        waitUntil(() -> visibleTexts(a).contains(text));
    }

    /** Stores the user as a log-in does (tests of other jobs start logged in). */
    protected void logIn(String userId) {
        Map<String, String> user = server.store.find("users", "ID", userId);
        Context c = RuntimeEnvironment.getApplication();
        ValtelixUtils.putEncryptDataByMsg(c, Constants.USER_ID, userId);
        ValtelixUtils.putEncryptDataByMsg(c, Constants.USER_TEL, user.get("Tel"));
        ValtelixUtils.putEncryptDataByMsg(c, Constants.USER_NAME, user.get("Name"));
        ValtelixUtils.putEncryptDataByMsg(c, Constants.USER_TCIdentity, user.get("CIdentity"));
        ValtelixUtils.putEncryptDataByMsg(c, Constants.USER_ZlwsStatus, user.get("ZlwsStatus"));
    }

    /** The texts of the visible TextViews of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
