// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): the positioning
// device. start() hands every registered listener, on the main thread, a fix at once and then one
// every scan span (if the span is 1000 ms or more) until stop(). Each fix is read when it is made
// from the system properties:
//   location.latitude, location.longitude  decimal degrees (unset: 0)
//   location.address                       the address text (unset: null; null too when the
//                                          option did not ask for the address)
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mFix = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("location.latitude", "0")),
                    Double.parseDouble(System.getProperty("location.longitude", "0")),
                    mOption.isNeedAddress ? System.getProperty("location.address") : null);
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mFix);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mFix);
    }
}
