/*
 * Ends the face liveness flow with a prompt. When the base class reports completion, a success
 * with mIsCompletion set, or any of three timeout statuses, opens a two-button dialog, and other
 * statuses do nothing here. One button returns the captured images together with the position from
 * the launching intent. The other button finishes without setting a result.
 */
package com.ralsavio.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.ralsavio.constants.Constants;
import com.ralsavio.dialog.MessageOkCancelDialog;
import com.alvetor.cacbodyguardapp.R;

import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    /**
     * The launching intent must carry extras, because getExtras() is dereferenced directly. If
     * this key is absent, getInt yields 0.
     */
    public static final String RESULT_OF_POSITION = "FaceLivenessExpActivity_position";

    public static final String RESULT_OF_POSITION1 = "FaceLivenessExpActivity_position1";
    public static final String RESULT_OF_BASE64IMAGE_MAP = "FaceLivenessExpActivity_base64ImageMap";


    private void showMessageDialog(String title, String message, final HashMap<String, String> base64ImageMap) {
        MessageOkCancelDialog mDialog = new MessageOkCancelDialog(FaceLivenessExpActivity.this);
        mDialog.setTitleBarVisible(false);
        mDialog.setTitle(title);
        mDialog.setMsgText(message);
        mDialog.setmCancelListener(new MessageOkCancelDialog.ICancelListener() {
            @Override
            public void onClickCancel() {
                Intent localIntent = new Intent();
                int mposition = getIntent().getExtras().getInt(RESULT_OF_POSITION);
                localIntent.putExtra(RESULT_OF_POSITION1, mposition);
                localIntent.putExtra(RESULT_OF_BASE64IMAGE_MAP, base64ImageMap);
                // The caller recognises this result by Constants.RESULET_FACE_LIVENESS. The image
                // map travels as a Serializable HashMap extra.
                setResult(Constants.RESULET_FACE_LIVENESS, localIntent);
                finish();
            }
        });

        mDialog.setmOkListener(new MessageOkCancelDialog.IOkListener() {
            @Override
            public void onClickOk() {
                finish();
            }
        });
        // The ok slot shows common_cancel and the cancel slot shows common_sure, so the button
        // labelled common_sure is the one that returns the result.
        mDialog.setOkText(getString(R.string.common_cancel));
        mDialog.setCancelText(getString(R.string.common_sure));
        mDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the VM policy with one built without any checks enabled.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);

        // mIsCompletion is read after super.onLivenessCompletion has run. A success only opens the
        // dialog when that flag is set.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            showMessageDialog(getString(R.string.face_living_check), getString(R.string.face_check_success), base64ImageMap);
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            showMessageDialog(getString(R.string.face_living_check), getString(R.string.face_collection_time_out), base64ImageMap);
        }
    }
}
