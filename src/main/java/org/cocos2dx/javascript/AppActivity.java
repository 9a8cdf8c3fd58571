/*
 * The Cocos2d-x game's main activity. On creation it publishes itself in a static field, hands
 * itself to AttributionManager and starts it with the device id. It logs the outcome under the
 * class's tag, which the tests read. The static vibration helpers reach the system vibrator
 * through that field, so onCreate must have run before they are called.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.attribution.AttributionManager;
import app.callbacks.ResultListener;
import app.overlay.DeviceInfo;

/**
 * The game's main activity and the program's start: hands itself to the SDK and starts it.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Set in onCreate and never cleared here; the static helpers throw NullPointerException if
     * they run before it is set.
     */
    public static AppActivity myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApp = this;
        AttributionManager.getInstance().setActivity(this);
        AttributionManager.getInstance().start(DeviceInfo.getDeviceUuid(this), new ResultListener() {
            @Override
            public void onOutcome(boolean success, String payload) {
                Log.i(TAG, "start: " + success + " " + payload);
            }
        });
    }

    private static Vibrator vibrator() {
        return (Vibrator) myApp.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate(long milliseconds) {
        vibrator().vibrate(milliseconds);
    }

    /**
     * repeat vibrations of time ms each, interval ms apart.
     */
    public static void vibrateRepeat(int time, int interval, int repeat) {
        // For time 100, interval 50 and repeat 3 the pattern is 0,100,50,100,50,100: no initial
        // delay, then a pause before each later buzz. A repeat below 1 still gives one vibration.
        long[] pattern = new long[2 * Math.max(repeat, 1)];
        for (int i = 0; i < pattern.length; i += 2) {
            pattern[i] = i == 0 ? 0 : interval;
            pattern[i + 1] = time;
        }
        // A repeat index of -1 plays the pattern once without looping.
        vibrator().vibrate(pattern, -1);
    }
}
