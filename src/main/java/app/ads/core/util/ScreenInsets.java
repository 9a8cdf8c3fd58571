package app.ads.core.util;

import android.app.Activity;
import android.view.WindowInsets;

import app.callbacks.LifecycleManager;

public class ScreenInsets {

    /**
     * The current activity's bottom system inset in pixels, 0 before it has insets.
     */
    public static int getBottomInset() {
        Activity activity = LifecycleManager.activity;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null ? insets.getSystemWindowInsetBottom() : 0;
    }
}
