package com.valtelix.baseframework.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen base: sets mContext, the window mode and the status bar colour, and registers the
 * activity with AppManager. Subclasses set the content view themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    /**
     * Layout of the screen body.
     */
    public abstract int setLayoutResouceId();

    public boolean isFullScreen() {
        return false;
    }

    public boolean isTranslucent() {
        return false;
    }

    /**
     * Colour resource id for the status bar when isTranslucent() is true.
     */
    public int getTranslucentColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isFullScreen()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (isTranslucent() && getTranslucentColor() != 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, getTranslucentColor()));
        }
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
