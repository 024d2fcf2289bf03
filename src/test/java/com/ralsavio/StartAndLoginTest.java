/*
 * Robolectric tests drive the start and login screens against the in-process backend by clicking
 * views, then checking toasts, the next started activity and the encrypted local storage. Because
 * the login code is a random six-digit number, the login tests read it back from the backend's
 * smsCodes map, keyed by phone. Login requests finish asynchronously, so results are awaited with
 * the inherited waitForToast and waitUntil helpers rather than asserted at once.
 */
package com.ralsavio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvetor.cacbodyguardapp.R;
import com.ralsavio.constants.Constants;
import com.ralsavio.ui.activity.BaRegisterActivity;
import com.ralsavio.ui.activity.DefaultActivity;
import com.ralsavio.ui.activity.LoginActivity;
import com.ralsavio.ui.activity.ReceivingOrderActivity;
import com.ralsavio.ui.activity.ZbOrderListActivity;
import com.valtelix.baseframework.utils.ValtelixUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void startShowsTheRoleEntriesAndTwoBackPressesExit() throws Exception {
        DefaultActivity start = start(DefaultActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // the update check answers on the main thread
        List<String> shown = visibleTexts(start);
        assertTrue(shown.containsAll(java.util.Arrays.asList("我要保镖", "注册保镖", "注册保姆")));
        // With nothing stored, the start screen is built for a guest, so the headquarters entry
        // stays hidden.
        assertFalse(shown.contains("总部人员"));
        assertFalse("the update check's answer keeps the screen up", start.isFinishing());

        // The first back press only warns with a toast; the screen must still be alive before the
        // second press closes it.
        start.onBackPressed();
        assertEquals(start.getString(R.string.common_again_press_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void logInByPhoneAndSmsCode() throws Exception {
        DefaultActivity start = start(DefaultActivity.class);
        start.findViewById(R.id.tvZcbb).performClick();
        LoginActivity login = (LoginActivity) next(start);

        ((EditText) login.findViewById(R.id.etTel)).setText("13800001111");
        login.findViewById(R.id.tvGetCode).performClick();
        assertEquals("验证码已发送", waitForToast());
        // loginVerification keeps one code per phone in smsCodes, so the test reads back the code
        // it just issued.
        String code = server.store.smsCodes.get("13800001111");

        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        login.findViewById(R.id.tvLogin).performClick();
        // Login answers asynchronously, so the test polls until the activity finishes instead of
        // asserting at once.
        waitUntil(login::isFinishing);

        // loginAppByTel creates a first-time user with CIdentity and ZlwsStatus "10" and Cd "KH"
        // plus the new ID. The assertions below check that the app copied each field into
        // encrypted storage.
        Map<String, String> user = server.store.find("users", "Tel", "13800001111");
        assertEquals("10", user.get("CIdentity"));
        assertEquals("10", user.get("ZlwsStatus"));
        assertEquals(user.get("ID"), ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        assertEquals("13800001111", ValtelixUtils.getEncryptDataByMsg(Constants.USER_TEL));
        assertEquals(user.get("Cd"), ValtelixUtils.getEncryptDataByMsg(Constants.USER_CD));
        assertEquals("10", ValtelixUtils.getEncryptDataByMsg(Constants.USER_TCIdentity));
        assertEquals("10", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus));

        // the start screen again, built for a logged-in customer: 注册保镖 now leads to registration
        Activity again = next(login);
        assertTrue(again instanceof DefaultActivity);
        again.findViewById(R.id.tvZcbb).performClick();
        assertEquals(BaRegisterActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrCodeIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tvGetCode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etTel)).setText("13800001111");
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Both refusals come from the screen's own checks, and no code was ever issued for any
        // phone.
        assertTrue(server.store.smsCodes.isEmpty());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStoresNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etTel)).setText("13800001111");
        login.findViewById(R.id.tvGetCode).performClick();
        waitForToast();
        // This picks a value that always differs from the issued code. If the code is "000000",
        // the test sends "111111"; otherwise it sends "000000".
        String wrong = server.store.smsCodes.get("13800001111").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.etCode)).setText(wrong);
        login.findViewById(R.id.tvLogin).performClick();
        // "验证码错误" is loginAppByTel's refusal text, which the screen shows as a toast.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ID));
        // A failed login leaves the screen open so the user can retry.
        assertFalse(login.isFinishing());
    }

    @Test
    public void startEntriesFollowTheStoredRole() throws Exception {
        logIn("101"); // an approved bodyguard
        DefaultActivity start = start(DefaultActivity.class);
        assertTrue(visibleTexts(start).contains("我是注册保镖"));
        start.findViewById(R.id.tvZcbb).performClick();
        assertEquals(ReceivingOrderActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // Clearing storage keeps the bodyguard's stored role from leaking into the headquarters
        // login.
        ValtelixUtils.clearDataBaseStorageData(RuntimeEnvironment.getApplication());
        logIn("102"); // headquarters staff
        start = start(DefaultActivity.class);
        // For headquarters staff, the bodyguard registration entry is gone and tvZbry opens the
        // headquarters order list.
        assertFalse(visibleTexts(start).contains("注册保镖"));
        start.findViewById(R.id.tvZbry).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ZbOrderListActivity.class.getName(), next.getComponent().getClassName());
    }
}
