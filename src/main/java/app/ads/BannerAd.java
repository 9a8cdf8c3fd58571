/*
 * Loads a MAX banner into a MaxAdView and shows it in its own window, added through the
 * WindowManager rather than inside the activity's layout. applyConfig() and setYOffset() set
 * position and timing. load() builds a fresh view. Its first load callback, guarded by
 * awaitingLoad, reports to AdStateDispatcher and, when a display delay is set, schedules
 * displayAfterDelay(). display() wraps the view in a LinearLayout container, attaches it, calls
 * showAd() and may schedule autoReload(), whose reloadAd() tears the window down and reports the
 * end to the dispatcher.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.config.AppConfig;
import app.callbacks.ActivityLifecycleCallback;
import app.callbacks.AppExecutors;
import app.callbacks.LifecycleManager;
import app.timing.ElapsedTimer;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.ad.model.BannerParams;
import app.config.keys.TrackingKeys;
import app.config.keys.EventTracker;
import app.ads2.AdBase;
import app.pay.model.TierInfo;
import app.ads.core.util.DisplayUtils;
import app.ads.core.util.ScreenInsets;
import app.ads.max.state.AdStateDispatcher;

public class BannerAd extends AdBase implements MaxAdViewAdListener, MaxAdRevenueListener {

    /**
     * Window gravities picked by gravityIndex. Indexes 0 and 3 hold the same bottom-centred value,
     * 1 is top and 2 is centre; applyConfig() resets any other index to 0.
     */
    private final int[] gravities =
            new int[]{Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.TOP, Gravity.CENTER,
                      Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL};
    /**
     * Last params given to applyConfig(). While it is null, updateTimers() returns without
     * changing the delays.
     */
    private BannerParams config;
    /**
     * Built once in the constructor and reused by every display(), which overwrites gravity and,
     * for a positive yOffset, y.
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private int gravityIndex;
    /**
     * Milliseconds after display() before autoReload() runs. A value of 0 or less means no reload
     * is scheduled.
     */
    private long refreshDelayMs;// auto reload
    /**
     * Target elapsed time in ms, compared with ElapsedTimer in onAdLoaded(). -1 means no automatic
     * display after load.
     */
    private long displayDelayMs = -1;// show after load

    private MaxAdView adView;
    /**
     * Derived from the retry minutes in updateTimers(); this class only logs it.
     */
    private long retryDelayMs;
    private int bannerHeight;
    /**
     * When positive, display() pins the window to the top at this y instead of using gravity and
     * bottom padding.
     */
    private int yOffset;
    /**
     * Window-level parent of adView. display() creates it and destroyAdView() removes it.
     */
    private LinearLayout container;
    /**
     * True from load() until the first load callback, so only one outcome per load is handled.
     */
    private boolean awaitingLoad = true;

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public BannerAd() {
        super();
    }

    public BannerAd(@NonNull Activity activity, @NonNull String unitId) {
        super(activity, unitId);

        // The window is an application window, full width and as tall as its content. It takes no
        // focus, and FLAG_NOT_TOUCH_MODAL lets touches outside it reach the windows behind.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Taken from the activity, so the banner window is added in that activity's window
        // context.
        windowManager = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE));

        // Fixed 50 dp height, used as the ad view's layout height in load().
        bannerHeight = DisplayUtils.dpToPx(activity, 50.0F);
    }

    /**
     * Removal of the container is tied to a live ad view. When adView is already null, nothing is
     * removed, and a detached container keeps its reference until destroyAd() or display()
     * replaces it.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
            adView = null;
            if (windowManager != null && container != null
                && container.isAttachedToWindow()) {
                windowManager.removeView(container);
                container = null;
            }
        }
    }

    /**
     * Records the show start, which getShowElapsed() later measures in reloadAd(). Then sets flag
     * 4, which display() checks to treat a repeat request as success.
     */
    public void showAd() {
        markShowStart();

        addFlags(4);

        LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2001"),
                                                   tag, getUnitId()));
        LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2030"),
                                                   getAdType(), getTimestampString(), placement));
        EventTracker.trackVarargs(TrackingKeys.showEvent,
                                  new String[]{TrackingKeys.showType, TrackingKeys.showUnit, TrackingKeys.showPlacement, TrackingKeys.showTime},
                                  getAdType(), getUnitId(),
                                  getPlacement(), getTimestamp());

        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.startAutoRefresh();
        }
    }

    /**
     * Run by the delayed task from onAdLoaded(). Clearing displayDelayMs first stops later loads
     * from scheduling another display.
     */
    public boolean displayAfterDelay() {
        displayDelayMs = -1;
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2024"));

        return display();
    }

    /**
     * Converts the config minutes to ms. For example, 2 refresh minutes gives 2 * 60 * 1000 =
     * 120000. displayDelayMs is only logged here, not recomputed.
     */
    public void updateTimers() {
        if (config == null) {
            return;
        }

        refreshDelayMs = config.getRefreshMinutes() * 60 * 1000;

        retryDelayMs = config.getRetryMinutes() * 60 * 1000;

        LogFacade.logObject(AppConfig.getSettingValue("2019"), AppConfig.getSettingValue("2020") + displayDelayMs);
        LogFacade.logObject(AppConfig.getSettingValue("2019"), AppConfig.getSettingValue("2021") + refreshDelayMs);
        LogFacade.logObject(AppConfig.getSettingValue("2019"), AppConfig.getSettingValue("2022") + retryDelayMs);
    }

    @Override
    public void destroyAd() {
        // Clears both fields even where destroyAdView() left them set, such as a container whose
        // ad view was already gone.
        destroyAdView();

        // reset
        adView = null;
        container = null;

    }

    /**
     * Ends the current showing. It destroys the view and the window, tracks the hide with the show
     * duration, sets flag 64 and passes that flag to onFinished. It does not start a new load
     * itself.
     */
    public void reloadAd() {
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2028"));

        if (adView != null) {
            destroyAdView();
        }
        EventTracker.trackVarargs(TrackingKeys.hideEvent,
                                  new String[]{TrackingKeys.hideType, TrackingKeys.hideUnit, TrackingKeys.hidePlacement, TrackingKeys.hideDuration},
                                  getAdType(), getUnitId(),
                                  getPlacement(), getShowElapsed());

        addFlags(64);

        LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2003"),
                                                   getUnitId()));

        if (adView != null) {
            adView.stopAutoRefresh();
        }

        AdStateDispatcher.onFinished(hasFlag(64), this);
    }

    /**
     * True only when a view exists and View.isShown() finds it and all its ancestors visible and
     * attached.
     */
    public boolean isAdShown() {
        return adView != null && adView.isShown();
    }

    @Override
    public void load() {
        // The base load() runs first. Then any previous view and window are torn down, so only one
        // MaxAdView is alive at a time.
        super.load();

        destroyAdView();

        awaitingLoad = true;

        adView = new MaxAdView(getUnitId(), getActivity());

        adView.setListener(this);
        adView.setRevenueListener(this);
        // Full width and the fixed bannerHeight. Results arrive in onAdLoaded() or
        // onAdLoadFailed().
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
        adView.loadAd();

        EventTracker.trackVarargs(TrackingKeys.loadEvent,
                                  new String[]{TrackingKeys.loadType, TrackingKeys.loadUnit},
                                  getAdType(), getUnitId());
    }

    /**
     * Sets flag 16 and tracks a plain and a tagged click, both carrying the network name from
     * getPlacement().
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        addFlags(16);

        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2008") + getUnitId());

        EventTracker.trackVarargs(TrackingKeys.clickEvent,
                                  new String[]{TrackingKeys.clickType, TrackingKeys.clickUnit, TrackingKeys.clickPlacement},
                                  getAdType(), getUnitId(), getPlacement());
        EventTracker.trackVarargs(TrackingKeys.taggedClickEvent,
                                  new String[]{TrackingKeys.taggedClickTag, TrackingKeys.taggedClickType, TrackingKeys.taggedClickNetwork},
                                  tag, getAdType(),
                                  getPlacement());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2006") + getUnitId());
    }

    /**
     * Tracks the failure, sets flag 8 and reports an unsuccessful finish. The view and window stay
     * in place.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        String errorMsg = error.toString();
        LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2010"),
                                                  getUnitId(), errorMsg));
        EventTracker.trackVarargs(TrackingKeys.displayFailEvent,
                                  new String[]{TrackingKeys.displayFailType, TrackingKeys.displayFailUnit, TrackingKeys.displayFailPlacement, TrackingKeys.displayFailError},
                                  getAdType(),
                                  getUnitId(), getPlacement(), errorMsg);

        addFlags(8);

        AdStateDispatcher.onFinished(false, this);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2005") + getUnitId());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Only the first outcome per load() is handled. Later failures are logged and
        // ignored.
        if (awaitingLoad) {
            awaitingLoad = false;

            stopTimer();

            String errorMsg = error.toString();
            LogFacade.logError(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2034"),
                                                      getTimestampString(), adUnitId, errorMsg));

            // Counts failed loads in a row; onAdLoaded() sets it back to 0.
            retryCount++;

            EventTracker.trackVarargs(TrackingKeys.loadFailEvent,
                                      new String[]{TrackingKeys.loadFailType, TrackingKeys.loadFailUnit, TrackingKeys.loadFailTime, TrackingKeys.loadFailError},
                                      getAdType(), getUnitId(),
                                      getTimestamp(), errorMsg);

            // The failed view is dropped, so display() sees null until the next load().
            destroyAdView();

            AdStateDispatcher.onLoadFailed(this);
        } else {
            LogFacade.logError(LogDefaults.TAG, AppConfig.getSettingValue("2035"));
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Later load callbacks, such as those from auto-refresh, only log.
        if (awaitingLoad) {
            awaitingLoad = false;

            stopTimer();

            LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2031"),
                                                       getTimestampString(), getUnitId()));

            retryCount = 0;

            // The filled network's name becomes the placement used in later events. A null ad
            // keeps the previous value.
            if (ad != null) {
                placement = ad.getNetworkName();
            }
            EventTracker.trackVarargs(TrackingKeys.loadedEvent,
                                      new String[]{TrackingKeys.loadedType, TrackingKeys.loadedUnit, TrackingKeys.loadedPlacement, TrackingKeys.loadedTime},
                                      getAdType(),
                                      getUnitId(), getPlacement(),
                                      getTimestamp());

            AdStateDispatcher.onLoaded(this);

            // For example, displayDelayMs 60000 with 45000 ms elapsed gives diff 15000, so display
            // waits 15 s. With 70000 elapsed, the diff is -10000, which is clamped to 0, so
            // display runs on the next main-thread turn.
            if (displayDelayMs >= 0) {
                long diff = displayDelayMs - ElapsedTimer.getInstance()
                                                       .elapsed();

                LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2032") + diff);

                AppExecutors.runOnMainThreadDelayed(new Runnable() {
                    public void run() {
                        displayAfterDelay();
                    }
                }, Math.max(diff, 0));
            }
        } else {
            LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2033"));
        }
    }

    /**
     * Forwards the revenue data to the base class. A missing format is sent as the string "null".
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        super.sendEvent(
                ad.getRevenue(),
                ad.getNetworkName(),
                ad.getFormat() != null ? ad.getFormat().getDisplayName() : "null",
                ad.getAdUnitId(),
                ad.getPlacement()
        );
    }

    @Override
    public String getAdType() {
        return "banner";
    }

    public void autoReload() {
        // reloadAd() does not read this field. Zeroing it keeps a following display() from
        // scheduling another reload unless updateTimers() restores it from config.
        refreshDelayMs = 0;
        reloadAd();
    }

    @Override
    public boolean display() {
        EventTracker.trackVarargs(TrackingKeys.showRequestEvent,
                                  new String[]{TrackingKeys.showRequestType, TrackingKeys.showRequestUnit, TrackingKeys.showRequestPlacement},
                                  getAdType(), getUnitId(),
                                  getPlacement());

        // A missing view, or one already on screen, counts as success only if showAd() has set
        // flag 4. Otherwise it is tracked as a failed show.
        if (adView == null || adView.isShown()) {
            if (hasFlag(4)) {
                return true;
            }

            LogFacade.logWarn(LogDefaults.TAG, AppConfig.getSettingValue("2026"));

            EventTracker.trackVarargs(TrackingKeys.showFailEvent,
                                      new String[]{TrackingKeys.showFailType, TrackingKeys.showFailUnit, TrackingKeys.showFailPlacement, TrackingKeys.showFailReason},
                                      getAdType(),
                                      getUnitId(), getPlacement(),
                                      AppConfig.getSettingValue("2027"));

            return false;
        }

        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2025") + getUnitId());
        // Refreshes refreshDelayMs from config before it is used for scheduling below.
        updateTimers();

        // Creates a new container on each display; the previous one is expected to be gone through
        // destroyAdView().
        container = new LinearLayout(getActivity());
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        // A positive yOffset pins the window to the top. Otherwise the configured gravity is used
        // and, from API 28, the bottom inset pads the container so the banner clears the
        // navigation bar.
        if (yOffset > 0) {
            layoutParams.y = yOffset;
            layoutParams.gravity = Gravity.TOP;
        } else {
            int navigationBarSize = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                navigationBarSize = ScreenInsets.getBottomInset();
            }
            container.setPadding(0, 0, 0, navigationBarSize);
            layoutParams.gravity = gravities[gravityIndex];
        }

        // With no window manager the container is never attached, but the ad is still added and
        // shown.
        if (windowManager != null) {
            windowManager.addView(container, layoutParams);
        }

        // A view can have only one parent, so the ad view is detached from any earlier container
        // before it is added here.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);

        showAd();

        // Only onPause in this listener has any effect: it re-applies the window flags.
        LifecycleManager.instance.addListener(lifecycleListener);

        // For example, 5 refresh minutes schedules autoReload() after 300000 ms.
        if (refreshDelayMs > 0) {
            AppExecutors.runOnMainThreadDelayed(new Runnable() {
                public void run() {
                    autoReload();
                }
            }, refreshDelayMs);
        }

        return true;
    }

    // set from model
    public void applyConfig(@NonNull BannerParams config) {

        // Display minutes are mapped as follows: -1 stays -1 (no automatic display), 0 stays 0
        // (display as soon as loaded), and 3 becomes 180000 ms.
        this.config = config;

        // set ui config
        gravityIndex = config.getGravityIndex();
        // An out-of-range index falls back to 0, the bottom-centred gravity.
        if (gravityIndex < 0 || gravityIndex >= gravities.length) {
            gravityIndex = 0;
        }

        refreshDelayMs = this.config.getRefreshMinutes() * 60 * 1000;

        // set fetch params
        displayDelayMs = this.config.getDisplayMinutes();
        if (displayDelayMs >= 0) {
            displayDelayMs = this.config.getDisplayMinutes() * 60 * 1000;
        }

        updateTimers();
    }

    public void setYOffset(@NonNull TierInfo tierInfo) {

        // A value of 0 or less makes display() use gravity instead of a top offset.
        yOffset = tierInfo.getIndex();// which is y offset

        LogFacade.logObject(AppConfig.getSettingValue("2019"), AppConfig.getSettingValue("2023") + yOffset);
    }

    /**
     * Other callbacks are empty. onPause resets the flags to the constructor's values and pushes
     * them to the container if one exists.
     */
    private ActivityLifecycleCallback lifecycleListener = new ActivityLifecycleCallback() {

        @Override
        public void onPause(@NonNull Activity activity) {

            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            if (windowManager != null && container != null) {
                windowManager.updateViewLayout(container, layoutParams);
            }
        }

        @Override
        public void onResume(@NonNull Activity activity) {
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

}
