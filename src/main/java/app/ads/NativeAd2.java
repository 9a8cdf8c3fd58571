/*
 * Wraps a MAX MREC MaxAdView as a BasePayPanel. load() creates the view hidden with refresh
 * stopped. show() reveals it and starts refresh. hide() hides it, stops refresh and reports the
 * end to AdStateDispatcher with flag 64. Load callbacks report to the dispatcher, but onAdLoaded()
 * acts only on its first call per load. Subclasses such as FullscreenNativeAd reach the view
 * through getPrimaryView() or the protected adView field.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import app.config.AppConfig;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.config.keys.TrackingKeys;
import app.config.keys.EventTracker;
import app.pay.view.BasePayPanel;
import app.ads.max.state.AdStateDispatcher;

public abstract class NativeAd2 extends BasePayPanel implements MaxAdViewAdListener, MaxAdRevenueListener {

    /**
     * Protected so subclasses can check and drive the view directly.
     */
    protected MaxAdView adView;

    /**
     * True from load() until the first onAdLoaded(). onAdLoadFailed() does not read it.
     */
    private boolean awaitingLoad = true;
    /**
     * Pixel size of the ad view, computed once in the constructor from 300 x 250 dp.
     */
    private int width;
    private int height;

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public NativeAd2() {
        super();
    }

    public NativeAd2(@NonNull Activity activity, @NonNull String unitId) {
        super(activity, unitId);

        width = AppLovinSdkUtils.dpToPx(getActivity(), 300);
        height = AppLovinSdkUtils.dpToPx(getActivity(), 250);
    }

    @Override
    public View getPrimaryView() {
        // Null until load() builds the view, and null again after destroyAd().
        return adView;
    }

    @Override
    public void destroyAd() {
        // Tears the view down. A fresh view is created in load().
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2004") + getUnitId());

        if (adView != null) {
            adView.destroy();
        }
        adView = null;
    }

    /**
     * Logs first, then records the show start and sets flag 4 before revealing the view. Nothing
     * is reported to the dispatcher here.
     */
    public void show() {
        LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2001"),
                                                   tag, getUnitId()));

        LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2030"),
                                                   getAdType(), getTimestampString(), placement));
        markShowStart();

        addFlags(4);

        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.startAutoRefresh();
        }
        EventTracker.trackVarargs(TrackingKeys.showEvent,
                                  new String[]{TrackingKeys.showType, TrackingKeys.showUnit, TrackingKeys.showPlacement, TrackingKeys.showTime},
                                  getAdType(), getUnitId(),
                                  getPlacement(), getTimestamp());
    }

    /**
     * INVISIBLE keeps the view's layout space. onFinished receives whether flag 64 is set, which a
     * subclass such as FullscreenNativeAd sets before calling this.
     */
    @Override
    public void hide() {
        LogFacade.logObject(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2003"),
                                                   getUnitId()));

        if (adView != null) {
            adView.setVisibility(View.INVISIBLE);
            adView.stopAutoRefresh();
        }
        EventTracker.trackVarargs(TrackingKeys.hideEvent,
                                  new String[]{TrackingKeys.hideType, TrackingKeys.hideUnit, TrackingKeys.hidePlacement, TrackingKeys.hideDuration},
                                  getAdType(), getUnitId(),
                                  getPlacement(), getShowElapsed());
        EventTracker.trackVarargs(TrackingKeys.taggedHideEvent,
                                  new String[]{TrackingKeys.taggedHideTag, TrackingKeys.taggedHideType, TrackingKeys.taggedHideUnit, TrackingKeys.taggedHideNetwork},
                                  tag, getAdType(),
                                  getUnitId(), placement);

        AdStateDispatcher.onFinished(hasFlag(64), this);
    }

    /**
     * Each call replaces adView with a new view without destroying the previous one. Callers are
     * expected to run destroyAd() first.
     */
    @Override
    public void load() {
        super.load();

        // reinitialize
        awaitingLoad = true;

        // Uses the MREC format at the width and height computed in the constructor.
        adView = new MaxAdView(getUnitId(), MaxAdFormat.MREC, getActivity());

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setListener(this);
        adView.setRevenueListener(this);
        // Loading starts, then the view is hidden with refresh stopped, so nothing appears until
        // show().
        adView.loadAd();
        adView.setVisibility(View.INVISIBLE);
        adView.stopAutoRefresh();
        EventTracker.trackVarargs(TrackingKeys.loadEvent,
                                  new String[]{TrackingKeys.loadType, TrackingKeys.loadUnit},
                                  getAdType(), getUnitId());
    }

    /**
     * Sets flag 16. The tagged click reads the placement field directly rather than through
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
                                  placement);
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
     * Logs as an error, tracks a plain and a tagged failure, sets flag 8 and reports an
     * unsuccessful finish.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        String errorMsg = error.toString();
        LogFacade.logError(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2010"),
                                                  getUnitId(), errorMsg));
        EventTracker.trackVarargs(TrackingKeys.displayFailEvent,
                                  new String[]{TrackingKeys.displayFailType, TrackingKeys.displayFailUnit, TrackingKeys.displayFailPlacement, TrackingKeys.displayFailError},
                                  getAdType(), getUnitId(), getPlacement(), errorMsg);
        EventTracker.trackVarargs(TrackingKeys.taggedDisplayFailEvent,
                                  new String[]{TrackingKeys.taggedDisplayFailTag, TrackingKeys.taggedDisplayFailType, TrackingKeys.taggedDisplayFailPlacement, TrackingKeys.taggedDisplayFailError},
                                  tag,
                                  getAdType(), getPlacement(), errorMsg);

        addFlags(8);

        AdStateDispatcher.onFinished(false, this);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2005") + getUnitId());
    }

    /**
     * There is no awaitingLoad check here. Every failure, including one during refresh, increments
     * retryCount and calls onLoadFailed.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        stopTimer();

        retryCount++;

        String errorMsg = error.toString();
        LogFacade.logError(LogDefaults.TAG, String.format(AppConfig.getSettingValue("2009"),
                                                  getUnitId(), errorMsg));
        EventTracker.trackVarargs(TrackingKeys.loadFailEvent,
                                  new String[]{TrackingKeys.loadFailType, TrackingKeys.loadFailUnit, TrackingKeys.loadFailTime, TrackingKeys.loadFailError},
                                  getAdType(), getUnitId(),
                                  getTimestamp(), errorMsg);

        AdStateDispatcher.onLoadFailed(this);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Auto-refresh loads also arrive here. Only the first answer after load() resets the
        // retry count and notifies the dispatcher.
        if (awaitingLoad) {
            awaitingLoad = false;

            LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("2007") + getUnitId());

            stopTimer();

            retryCount = 0;

            // The filled network's name becomes the placement for later events. A null ad keeps
            // the previous value.
            if (ad != null) {
                placement = ad.getNetworkName();
            }
            EventTracker.trackVarargs(TrackingKeys.loadedEvent,
                                      new String[]{TrackingKeys.loadedType, TrackingKeys.loadedUnit, TrackingKeys.loadedPlacement, TrackingKeys.loadedTime},
                                      getAdType(), getUnitId(),
                                      getPlacement(), getTimestamp());

            AdStateDispatcher.onLoaded(this);
        }
    }

    /**
     * A missing format is sent as the string "null".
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

    /**
     * This type string tags every event tracked by this class.
     */
    @Override
    public String getAdType() {
        return "native";
    }

}
