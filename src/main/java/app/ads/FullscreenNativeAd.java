/*
 * Shows the MREC ad view from NativeAd2 inside a full-screen layout opened in a separate activity.
 * getPrimaryView() inflates the overlay and moves the ad view into its ll_container.
 * getSecondaryView() then picks a transparent shade from that same overlay based on nativeParams'
 * shade type. display() reveals the view and starts an activity looked up by class name, passing
 * the unit id. hide() sets flag 64 before the base hide reports the end.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.safedk.android.utils.Logger;

import app.config.AppConfig;
import app.callbacks.LifecycleManager;
import app.config.keys.TrackingKeys;
import app.config.keys.EventTracker;
import app.ads.max.R;

public class FullscreenNativeAd extends NativeAd2 {

    /**
     * Set on each getPrimaryView() call and read by getSecondaryView(), so the shade always comes
     * from the latest overlay. Cleared by destroyAd().
     */
    private View overlayView;

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public FullscreenNativeAd() {
        super();
    }

    public FullscreenNativeAd(@NonNull Activity activity, @NonNull String unitId) {
        super(activity, unitId);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getPrimaryView() {
        View primaryView = super.getPrimaryView();
        // No ad view before load() or after destroyAd(): nothing to show.
        if (primaryView == null) {
            return null;
        }

        // A new overlay is inflated on each call. The ad view is moved into it after leaving any
        // old parent, because a view may have only one parent.
        overlayView = LayoutInflater.from(getActivity())
                                    .inflate(R.layout.layout_max_native_fullscreen, null);
        if (overlayView != null) {
            ViewGroup container = overlayView.findViewById(R.id.ll_container);
            if (primaryView.getParent() != null) {
                ((ViewGroup) primaryView.getParent()).removeView(primaryView);
            }
            if (container != null) {
                container.addView(primaryView);
            }
        }

        return overlayView;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();

        overlayView = null;
    }

    @Override
    public void hide() {
        // Set before super.hide() so that its onFinished call receives true.
        addFlags(64);

        super.hide();
    }

    @Override
    @Nullable
    public View getSecondaryView() {
        View shadeView = null;
        if (overlayView != null && nativeParams != null) {
            int shadeType = nativeParams.getShadeType();
            // Shade type 1 selects the middle shade and type 2 the big shade. Any other type, or a
            // missing overlay or params, yields null.
            if (shadeType == 1) {
                shadeView = overlayView.findViewById(R.id.native_shade_middle_v);
            } else if (shadeType == 2) {
                shadeView = overlayView.findViewById(R.id.native_shade_big_v);
            }
        }

        //set those fully transparent view to consume clicks
        if (shadeView != null) {
            // A view with alpha 0 still receives touches. The empty listener makes it clickable,
            // so taps stop at the shade.
            shadeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            shadeView.setAlpha(0.0F);
        }
        return shadeView;
    }

    @Override
    public boolean display() {
        EventTracker.trackVarargs(TrackingKeys.showRequestEvent,
                                  new String[]{TrackingKeys.showRequestType, TrackingKeys.showRequestUnit, TrackingKeys.showRequestPlacement},
                                  getAdType(),
                                  getUnitId(), getPlacement());

        // Without an ad view, the failure is tracked with a reason and nothing is started.
        if (adView == null) {
            EventTracker.trackVarargs(TrackingKeys.showFailEvent,
                                      new String[]{TrackingKeys.showFailType, TrackingKeys.showFailUnit, TrackingKeys.showFailPlacement, TrackingKeys.showFailReason},
                                      getAdType(),
                                      getUnitId(), getPlacement(),
                                      AppConfig.getSettingValue("2038"));

            return false;
        }

        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();

        // The target class is resolved at runtime. A missing class throws ClassNotFoundException,
        // which is caught below, tracked with its message and returned as false. The view has
        // already been made visible by then.
        try {
            Intent intent = new Intent();
            // The receiving activity reads the unit id from the "UNIT" extra.
            intent.putExtra("UNIT", getUnitId());
            intent.setClass(LifecycleManager.activity, Class.forName("n.u.s.v.y"));
            safeStartActivity(LifecycleManager.activity, intent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            EventTracker.trackVarargs(TrackingKeys.showFailEvent,
                                      new String[]{TrackingKeys.showFailType, TrackingKeys.showFailUnit, TrackingKeys.showFailPlacement, TrackingKeys.showFailReason},
                                      getAdType(),
                                      getUnitId(), getPlacement(),
                                      AppConfig.getSettingValue("3011") + e.getMessage());

            return false;
        }
    }

    /**
     * Returns without starting anything when the intent is null. The activity itself is not
     * checked.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);
    }
}
