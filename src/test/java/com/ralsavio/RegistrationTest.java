/*
 * Walks a customer through the bodyguard registration steps under Robolectric against the test
 * server. Each test sets the stored user's ZlwsStatus to a step and logs in. The entry screen then
 * opens that step's screen, and the test checks the store row and the encrypted preferences after
 * submitting. Photos come from the camera screen: it is fed an 8×8 bitmap, and its result is
 * handed back to the caller with receiveResult. Setup registers a back camera and grants the three
 * permissions; openCamera must run before returnResult, because the two share the cameraRequest
 * field.
 */
package com.ralsavio;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;
import com.ralsavio.bean.SecurityStaff;
import com.ralsavio.constants.Constants;
import com.ralsavio.server.Upload;
import com.ralsavio.ui.activity.BaRegisterActivity;
import com.ralsavio.ui.activity.BaRegisterAgreeActivity;
import com.ralsavio.ui.activity.BaRegisterIDActivity;
import com.ralsavio.ui.activity.BaRegisterInfoActivity;
import com.ralsavio.ui.activity.BaRegisterResultActivity;
import com.ralsavio.ui.activity.BaRegisterTelActivity;
import com.ralsavio.ui.activity.BaRegisterZjActivity;
import com.ralsavio.ui.activity.CameraVideoActivity;
import com.ralsavio.ui.activity.DefaultActivity;
import com.ralsavio.ui.activity.FaceLivenessExpActivity;
import com.ralsavio.ui.activity.ReceivingOrderActivity;
import com.valtelix.baseframework.utils.ValtelixUtils;
import com.valtelix.camera.JCameraView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bodyguard registration (spec/register.md J1–J8, J10, J4), from 注册保镖 on the start screen
 * through each step against the backend replacement.
 */
public class RegistrationTest extends AppTestBase {
    private static final String ID = "121"; // a customer (CIdentity 10, ZlwsStatus 10)
    /**
     * The camera steps ask for all three permissions together, and the tests grant or deny them as
     * one set.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Before
    public void aBackCameraAndItsPermissions() {
        // Camera 0 facing back gives the camera screen a device to open. One test removes it with
        // clearCameraInfo to reach the error path.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** The customer, put at a registration step by the store, then logged in. */
    private Map<String, String> customerAt(String zlwsStatus) {
        // Edits the store row before logIn so that logging in picks up the step. CIdentity is set
        // to 20 for every step, the value the entry's first submit writes.
        Map<String, String> user = server.store.find("users", "ID", ID);
        user.put("ZlwsStatus", zlwsStatus);
        user.put("CIdentity", "20");
        logIn(ID);
        return user;
    }

    /** 注册保镖's screen with 提交 tapped. */
    private BaRegisterActivity submitEntry() {
        BaRegisterActivity entry = start(BaRegisterActivity.class);
        entry.findViewById(R.id.tvSubmit).performClick();
        return entry;
    }

    /** The screen the entry opens for the stored user's step. */
    private Activity stepScreen() throws Exception {
        // Polls until the entry has started a screen, because it chooses the step only after a
        // server reply.
        BaRegisterActivity entry = submitEntry();
        waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return next(entry);
    }

    /** Takes a picture on the camera screen the tap opens; the caller gets the camera's result. */
    private String takePhoto(Activity caller, int viewId) throws Exception {
        // Shows the bitmap as the taken picture and confirms it, which makes the camera screen
        // finish with a result. That result goes to the caller, and the saved file's path is read
        // from the photoBean extra.
        Activity camera = openCamera(caller, viewId);
        JCameraView view = camera.findViewById(R.id.jcameraview);
        view.showPicture(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), true);
        view.confirmState(0);
        returnResult(caller, camera);
        SecurityStaff photo = shadowOf(camera).getResultIntent().getParcelableExtra("photoBean");
        return photo.getPath();
    }

    /**
     * Written by openCamera and read by returnResult: the intent the caller started, which its
     * result is matched against.
     */
    private Intent cameraRequest;

    private Activity openCamera(Activity caller, int viewId) throws Exception {
        caller.findViewById(viewId).performClick();
        // Peeks before next() consumes the started intent, and keeps it for returnResult.
        cameraRequest = shadowOf(caller).peekNextStartedActivity();
        return next(caller);
    }

    private void returnResult(Activity caller, Activity camera) {
        assertTrue(camera.isFinishing());
        // Hands the camera's result code and intent to the caller as if it had come back from a
        // started-for-result screen.
        shadowOf(caller).receiveResult(cameraRequest, shadowOf(camera).getResultCode(),
                shadowOf(camera).getResultIntent());
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog showing the message. */
    private Dialog waitForDialog(String message) throws Exception {
        // Reads the message from the first child of the dialog's container, so a dismissed dialog
        // or one laid out differently does not match. The latest dialog is returned once one
        // matches.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            FrameLayout box = d == null || !d.isShowing() ? null : d.findViewById(R.id.fl_dialog_container);
            return box != null && message.equals(((TextView) box.getChildAt(0)).getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the first visible TextView whose whole text equals the label, searching depth first.
     * Hidden views with the same text are skipped, so tapping the result hits what a user sees.
     */
    private static View labelled(View v, String label) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE
                && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void entryShowsBannerAndIntroThenClaimsTheIdentityForThePhoneStep() throws Exception {
        logIn(ID);
        DefaultActivity start = start(DefaultActivity.class);
        start.findViewById(R.id.tvZcbb).performClick();
        BaRegisterActivity entry = (BaRegisterActivity) next(start);
        // The intro is picClasses row 4's HTML rendered to text. The banner must hold exactly the
        // one icon of class 4 in pics, as a single child of the image frame.
        String intro = Html.fromHtml(server.store.find("picClasses", "ID", "4").get("Introduce")).toString();
        waitUntil(() -> text(entry, R.id.tvContent).equals(intro));
        assertEquals(Collections.singletonList(server.store.find("pics", "ClassID", "4").get("Icon")),
                Arrays.asList(BaRegisterActivity.imgUrls));
        assertEquals(1, ((FrameLayout) entry.findViewById(R.id.img_content)).getChildCount());

        // Submitting sets CIdentity to 20 in the store and in preferences, then opens the phone
        // step.
        entry.findViewById(R.id.tvSubmit).performClick();
        waitUntil(entry::isFinishing);
        assertEquals("20", server.store.find("users", "ID", ID).get("CIdentity"));
        assertEquals("20", ValtelixUtils.getEncryptDataByMsg(Constants.USER_TCIdentity));
        assertTrue(next(entry) instanceof BaRegisterTelActivity);
    }

    @Test
    public void phoneStepBindsThePhoneByCode() throws Exception {
        Map<String, String> user = customerAt("10");
        Activity tel = stepScreen();
        assertTrue(tel instanceof BaRegisterTelActivity);
        type(tel, R.id.etTel, "13900000121");
        tel.findViewById(R.id.tvGetCode).performClick();
        assertEquals("验证码已发送", waitForToast());
        // The code the server made for this number is read straight from the store's smsCodes.
        type(tel, R.id.etCode, server.store.smsCodes.get("13900000121"));
        tel.findViewById(R.id.tvSubmit).performClick();
        waitUntil(tel::isFinishing);
        assertEquals("13900000121", user.get("Tel"));
        // Binding moves the step from 10 to 20 and saves the phone in preferences.
        assertEquals("20", user.get("ZlwsStatus"));
        assertEquals("13900000121", ValtelixUtils.getEncryptDataByMsg(Constants.USER_TEL));
        assertTrue(next(tel) instanceof BaRegisterIDActivity);
    }

    @Test
    public void idStepUploadsBothSidesAndKeepsTheAnswer() throws Exception {
        Map<String, String> user = customerAt("20");
        // The ID number is seeded on the server row, and after submitting it must be in
        // preferences.
        user.put("IdNumber", "320102199205061234");
        Activity id = stepScreen();
        assertTrue(id instanceof BaRegisterIDActivity);
        String front = takePhoto(id, R.id.tvUpIDZ);
        takePhoto(id, R.id.tvUpIDF);
        id.findViewById(R.id.tvSubmit).performClick();
        waitUntil(id::isFinishing);
        assertEquals("身份证上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("30", user.get("ZlwsStatus"));
        // The saved image URL is the server URL + files/ + key. Stripping that prefix finds the
        // upload, whose bytes must equal the front photo's file.
        Upload kept = server.store.files.get(user.get("IdFrontImg").substring((server.getUrl() + "files/").length()));
        assertArrayEquals(Files.readAllBytes(new File(front).toPath()), kept.bytes);
        assertFalse(user.get("IdBackImg").isEmpty());
        // The name saved in preferences comes from the server's answer, as this test never types
        // it.
        assertEquals("陈静", ValtelixUtils.getEncryptDataByMsg(Constants.USER_NAME));
        assertEquals("320102199205061234", ValtelixUtils.getEncryptDataByMsg(Constants.USER_IDNUMBER));
        assertEquals("30", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus));
        assertTrue(next(id) instanceof BaRegisterInfoActivity);
    }

    @Test
    public void cameraReturnsThePictureErrorOrNothing() throws Exception {
        customerAt("20");
        Activity id = stepScreen();
        Activity camera = openCamera(id, R.id.tvUpIDZ);
        assertTrue(visibleTexts(camera).contains(id.getString(R.string.feedback_click_to_take_photo)));
        JCameraView view = camera.findViewById(R.id.jcameraview);
        view.showPicture(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), true);
        view.confirmState(0);
        // Taking a picture finishes with code 101 and a non-empty file. Backing out gives
        // RESULT_CANCELED, and with no camera registered the code is 103.
        assertEquals(101, shadowOf(camera).getResultCode());
        SecurityStaff photo = shadowOf(camera).getResultIntent().getParcelableExtra("photoBean");
        assertTrue(new File(photo.getPath()).length() > 0);

        camera = openCamera(id, R.id.tvUpIDF);
        // Taps the visible back label, which closes the camera without a picture.
        labelled(camera.getWindow().getDecorView(), "返回").performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());

        // With no camera registered the screen still opens, then fails and shows the permission
        // toast.
        ShadowCamera.clearCameraInfo();
        camera = openCamera(id, R.id.tvUpIDF);
        assertTrue(camera instanceof CameraVideoActivity);
        returnResult(id, camera);
        assertEquals(103, shadowOf(camera).getResultCode());
        assertEquals(id.getString(R.string.common_please_check_camera_permission),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsStepSavesTheDetailsAndCertificate() throws Exception {
        Map<String, String> user = customerAt("30");
        Activity info = stepScreen();
        assertTrue(info instanceof BaRegisterInfoActivity);
        // The name from the ID step is shown, and the field cannot be edited.
        assertEquals("陈静", text(info, R.id.etName));
        assertFalse(info.findViewById(R.id.etName).isEnabled());
        type(info, R.id.etAddress, "江苏南京");
        type(info, R.id.etBirthDay, "1992-05-06");
        type(info, R.id.etHeight, "178");
        type(info, R.id.etWeight, "70");
        takePhoto(info, R.id.tvChoosePic);
        info.findViewById(R.id.tvSubmit).performClick();
        waitUntil(info::isFinishing);
        assertEquals("上传信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("40", user.get("ZlwsStatus"));
        assertEquals("江苏南京", user.get("Address"));
        assertEquals("178", user.get("Height"));
        // The photo taken through tvChoosePic is in the store's files under the key of the user's
        // FzImg URL.
        assertTrue(server.store.files.containsKey(user.get("FzImg").substring((server.getUrl() + "files/").length())));
        assertTrue(next(info) instanceof BaRegisterZjActivity);
    }

    @Test
    public void certificateStepNeedsAPhotoThenMovesToTheAgreement() throws Exception {
        Map<String, String> user = customerAt("40");
        Activity zj = stepScreen();
        assertTrue(zj instanceof BaRegisterZjActivity);
        zj.findViewById(R.id.tvSubmit).performClick();
        // Without a photo the submit is refused at once, before any upload.
        assertEquals("请上传保安证照片", ShadowToast.getTextOfLatestToast());
        takePhoto(zj, R.id.tvZjPic);
        zj.findViewById(R.id.tvSubmit).performClick();
        waitUntil(zj::isFinishing);
        assertEquals("50", user.get("ZlwsStatus"));
        assertFalse(user.get("BazImg").isEmpty());
        assertEquals("50", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus));
        assertTrue(next(zj) instanceof BaRegisterAgreeActivity);
    }

    @Test
    public void leavingTheCertificateStepWhileItsPhotoUploadsTakesTheStepNoFurther() throws Exception {
        Map<String, String> user = customerAt("40");
        // Built by hand to control the lifecycle. After submit, the loop waits up to ten seconds
        // for the upload to reach the store. The screen is then destroyed before the reply is
        // handled on the main thread.
        ActivityController<BaRegisterZjActivity> zj = Robolectric.buildActivity(BaRegisterZjActivity.class).setup();
        takePhoto(zj.get(), R.id.tvZjPic);
        int files = server.store.files.size();
        zj.get().findViewById(R.id.tvSubmit).performClick();
        for (long end = System.currentTimeMillis() + 10000; server.store.files.size() == files && System.currentTimeMillis() < end; ) {
            Thread.sleep(20); // the upload arrives; its answer waits on the main thread
        }
        // settle() runs what is left once the screen is gone; the step must stay at 40 and no
        // screen may be started.
        zj.pause().stop().destroy();
        settle();
        assertEquals("40", user.get("ZlwsStatus"));
        assertNull(shadowOf(zj.get()).getNextStartedActivity());
    }

    @Test
    public void agreementCountsDownThenAgreeingStartsTheReview() throws Exception {
        Map<String, String> user = customerAt("50");
        // An old reason is seeded to check that agreeing clears it to an empty string.
        user.put("Reason", "旧的意见");
        Activity agree = stepScreen();
        assertTrue(agree instanceof BaRegisterAgreeActivity);
        String text = Html.fromHtml(server.store.find("agreements", "ID", "1").get("Introduce")).toString();
        waitUntil(() -> text(agree, R.id.tvRemark).equals(text));
        // After one second the button still counts down and is disabled; after ten more seconds it
        // reads the agree text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(agree, R.id.tvSubmit).startsWith("请认真阅读，倒计时"));
        assertFalse(agree.findViewById(R.id.tvSubmit).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("同意", text(agree, R.id.tvSubmit));
        agree.findViewById(R.id.tvSubmit).performClick();
        waitUntil(agree::isFinishing);
        assertEquals("60", user.get("ZlwsStatus"));
        assertEquals("", user.get("Reason"));
        assertTrue(next(agree) instanceof BaRegisterResultActivity);
    }

    @Test
    public void reviewResultShowsWaitingThenTheReasonThenLetsTheApprovedTakeOrders() throws Exception {
        Map<String, String> user = customerAt("60");
        user.put("Height", "178");
        BaRegisterActivity entry = submitEntry();
        // During review the entry shows a dialog first, and its OK opens the result screen.
        waitForDialog("审核中，请耐心等待").findViewById(R.id.tv_pop_ok).performClick();
        Activity result = next(entry);
        waitForText(result, "正在审核中...");
        assertTrue(visibleTexts(result).contains("178"));
        assertFalse(result.findViewById(R.id.tvSubmit).isEnabled());

        // The back office rejects the application.
        synchronized (server.store) { // the back office rejects
            user.put("ZlwsStatus", "100");
            user.put("Reason", "身份证照片不清晰");
            // The image URLs point at files the server serves, so the ID screen can load them
            // again.
            user.put("IdFrontImg", server.getUrl() + "files/red.png");
            user.put("IdBackImg", server.getUrl() + "files/blue.png");
        }
        entry = submitEntry();
        waitForDialog("审核未通过，请查看原因").findViewById(R.id.tv_pop_ok).performClick();
        Activity rejected = next(entry);
        waitForText(rejected, "身份证照片不清晰");
        rejected.findViewById(R.id.tvSubmit).performClick();
        Intent again = shadowOf(rejected).peekNextStartedActivity();
        // Resubmitting from the rejection passes sign 100 to the ID step.
        assertEquals("100", again.getStringExtra("sign"));
        Activity id = next(rejected);
        View front = id.findViewById(R.id.tvUpIDZ);
        // Waits until Glide's request on the front view completes, so the stored image has loaded
        // before the test moves on.
        waitUntil(() -> front.getTag() != null && ((com.bumptech.glide.request.Request) front.getTag()).isComplete());

        // The back office approves the application.
        synchronized (server.store) { // the back office approves
            user.put("ZlwsStatus", "90");
        }
        // Approval is reached from the start screen. The entry then goes straight to taking orders
        // and saves step 90 in preferences.
        DefaultActivity start = start(DefaultActivity.class);
        start.findViewById(R.id.tvZcbb).performClick();
        entry = (BaRegisterActivity) next(start);
        entry.findViewById(R.id.tvSubmit).performClick();
        BaRegisterActivity approved = entry;
        waitUntil(() -> shadowOf(approved).peekNextStartedActivity() != null);
        assertEquals(ReceivingOrderActivity.class.getName(),
                shadowOf(approved).getNextStartedActivity().getComponent().getClassName());
        assertEquals("90", ValtelixUtils.getEncryptDataByMsg(Constants.USER_ZlwsStatus));
    }

    @Test
    public void faceLivenessReturnsTheImagesWithResult1000() throws Exception {
        // Started with position 3. Confirming the success dialog must finish with code 1000, echo
        // the position under another key, and return an image map whose bestImage0 is not empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceLivenessExpActivity.class)
                .putExtra(FaceLivenessExpActivity.RESULT_OF_POSITION, 3);
        FaceLivenessExpActivity face = start(FaceLivenessExpActivity.class, intent);
        Dialog dialog = waitForDialog(face.getString(R.string.face_check_success));
        labelled(dialog.getWindow().getDecorView(), face.getString(R.string.common_sure)).performClick();
        assertTrue(face.isFinishing());
        assertEquals(1000, shadowOf(face).getResultCode());
        Intent data = shadowOf(face).getResultIntent();
        assertEquals(3, data.getIntExtra(FaceLivenessExpActivity.RESULT_OF_POSITION1, -1));
        @SuppressWarnings("unchecked")
        HashMap<String, String> images = (HashMap<String, String>)
                data.getSerializableExtra(FaceLivenessExpActivity.RESULT_OF_BASE64IMAGE_MAP);
        assertFalse(images.get("bestImage0").isEmpty());
    }

    @Test
    public void frozenOrNannyAccountsGetOnlyADialog() throws Exception {
        // Frozen account, ZlwsStatus 10.
        logIn("112"); // frozen, ZlwsStatus 10
        BaRegisterActivity entry = submitEntry();
        waitForDialog("你的账号已被冻结，请申请解冻");
        // settle() lets pending work run. The check then shows that no screen was started and that
        // CIdentity stayed 10.
        settle();
        assertNull(shadowOf(entry).peekNextStartedActivity());
        assertEquals("10", server.store.find("users", "ID", "112").get("CIdentity"));

        // Clearing storage logs the first user out before the next one logs in.
        ValtelixUtils.clearDataBaseStorageData(RuntimeEnvironment.getApplication());
        // Applying as a nanny.
        logIn("111"); // applying as a nanny
        BaRegisterActivity nanny = submitEntry();
        waitForDialog("您正在申请保姆，无法再申请保安").findViewById(R.id.tv_pop_ok).performClick();
        assertTrue(next(nanny) instanceof DefaultActivity);
    }

    @Test
    public void phoneStepShowsTheServersRefusal() throws Exception {
        Map<String, String> user = customerAt("10");
        Activity tel = stepScreen();
        type(tel, R.id.etTel, "13900000121");
        tel.findViewById(R.id.tvGetCode).performClick();
        waitForToast();
        // Picks a code that differs from the one sent, whatever that was.
        type(tel, R.id.etCode, server.store.smsCodes.get("13900000121").equals("000000") ? "111111" : "000000");
        tel.findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", user.get("ZlwsStatus"));
        assertFalse(tel.isFinishing());
    }

    @Test
    public void idStepAsksPermissionsForTheTappedSideAndWantsBothSides() throws Exception {
        customerAt("20");
        // With all three denied, tapping a side asks for them under request code 100.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        Activity id = stepScreen();
        id.findViewById(R.id.tvUpIDF).performClick();
        assertEquals(100, shadowOf(id).getLastRequestedPermission().requestCode);
        // The system's permission request.
        shadowOf(id).getNextStartedActivity(); // the system's permission request
        // A result array shorter than the permission list starts nothing, and one with a denial
        // shows the settings toast. Only all granted opens the camera screen.
        id.onRequestPermissionsResult(100, PERMISSIONS, new int[]{0});
        assertNull(shadowOf(id).peekNextStartedActivity());
        id.onRequestPermissionsResult(100, PERMISSIONS, new int[]{0, 0, -1});
        assertEquals(id.getString(R.string.common_please_go_setting_open_permission),
                ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        id.onRequestPermissionsResult(100, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(CameraVideoActivity.class.getName(),
                shadowOf(id).getNextStartedActivity().getComponent().getClassName());

        // Submit checks the front side before the back.
        id.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        takePhoto(id, R.id.tvUpIDZ);
        id.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请上传身份证反面照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsStepRefusesEmptyFieldsAndShowsTheServersRefusal() throws Exception {
        Map<String, String> user = customerAt("30");
        Activity info = stepScreen();
        int[] fields = {R.id.etAddress, R.id.etBirthDay, R.id.etHeight, R.id.etWeight};
        String[] wanted = {"请填写籍贯", "请填写出生日期", "请填写身高", "请填写体重"};
        // Each submit names the first empty field, which the loop then fills. Height gets a
        // non-numeric value that passes the empty check and is refused later by the server.
        for (int i = 0; i < fields.length; i++) {
            info.findViewById(R.id.tvSubmit).performClick();
            assertEquals(wanted[i], ShadowToast.getTextOfLatestToast());
            type(info, fields[i], i == 2 ? "一米八" : "1");
        }
        info.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请上传无犯罪证明记录", ShadowToast.getTextOfLatestToast());
        takePhoto(info, R.id.tvChoosePic);
        info.findViewById(R.id.tvSubmit).performClick();
        // The server's refusal is shown, the step stays at 30 and the screen stays open.
        waitUntil(() -> "身高请填写数字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("30", user.get("ZlwsStatus"));
        assertFalse(info.isFinishing());
    }

    @Test
    public void agreementCancelGoesBackToTheStartScreen() throws Exception {
        Map<String, String> user = customerAt("50");
        Activity agree = stepScreen();
        // tvCanel finishes the agreement and opens the start screen, leaving the step at 50.
        agree.findViewById(R.id.tvCanel).performClick();
        assertTrue(agree.isFinishing());
        assertTrue(next(agree) instanceof DefaultActivity);
        assertEquals("50", user.get("ZlwsStatus"));
    }
}
