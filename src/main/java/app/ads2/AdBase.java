/*
 * Holds the shared state for ad units whose concrete subclasses supply the type, display and
 * destroy logic: an ad unit id, a weak link to the host Activity, a bitmask of flags, a ready
 * flag, load and show timings and a retry backoff. isAvailable combines the ready flag with one
 * flag bit. load() must run before stopTimer(), and markShowStart() before getShowElapsed(), for
 * either to yield a duration. Revenue goes to the shared event tracker with a fixed key order.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.config.keys.EventTracker;
import app.config.keys.TrackingKeys;

public abstract class AdBase {

    /**
     * Evaluated per instance from the runtime class, so it names the concrete subclass rather than
     * AdBase.
     */
    public final String simpleName = getClass().getSimpleName();

    private final String[] messageKeys = new String[] {
        AppConfig.getSettingValue("10001"),
        AppConfig.getSettingValue("10002"),
        AppConfig.getSettingValue("10003"),
        AppConfig.getSettingValue("10004"),
        AppConfig.getSettingValue("10005"),
        AppConfig.getSettingValue("10006"),
        AppConfig.getSettingValue("10007"),
    };

    private int flags = 0;
    /**
     * Holds a start time after load() and a duration after stopTimer(); getTimestamp and
     * getTimestampString return whichever is current.
     */
    private long timestamp = 0;
    private boolean ready = false;
    protected long showStart = 0;
    protected String tag = "";
    protected int retryCount;
    protected String placement;
    private String unitId = null;
    /**
     * Weak so this object does not keep the Activity alive; stays null when the no-argument
     * constructor is used.
     */
    @Nullable
    private WeakReference<Activity> activityRef = null;
    private int index = -1;

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public AdBase() {
    }

    @NonNull
    public static String normalizeType(String type){
        // Known types come back unchanged and any other string maps to ""; a null argument throws
        // NullPointerException because switching on a null String does.
        switch (type) {
            case "native":
                return "native";
            case "banner":
                return "banner";
            case "interstitial":
                return "interstitial";
            case "rewarded_video":
                return "rewarded_video";
            default:
                return "";
        }
    }

    public void clearFlags(int flag){
        flags = flags & ~flag;
    }

    public long getRetryDelay(){
        // Doubles per retry and caps at 2^6: retryCount 0 gives 1000 ms, 3 gives 8000 ms, and 6 or
        // more gives 64000 ms.
        return TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public long getShowElapsed() {
        // Returns showStart itself when no show is marked; otherwise returns milliseconds since
        // markShowStart.
        return showStart <= 0 ? showStart : System.currentTimeMillis() - showStart;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract String getAdType();

    public abstract boolean display();

    public abstract void destroyAd();

    @NonNull
    public String getTag(){
        return tag;
    }

    public String getPlacement() {
        return placement;
    }

    public boolean hasFlag(int flag){
        // True when any bit of the mask is set, not all: with flags 0b0110, hasFlag(0b0011) is
        // true.
        return (flag & flags) != 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTimestampString(){
        return String.valueOf(timestamp);
    }

    /**
     * Clears the show mark and records the start time that stopTimer converts into a duration.
     * Subclasses then build their view and load it.
     */
    public void load() {
        showStart = 0;
        this.timestamp = System.currentTimeMillis();
    }

    public void reset() {
        flags = 0;
        ready = false;
    }

    public String stopTimer(){
        // Replaces the start time with the elapsed duration. A second call without load()
        // measures from that duration, not from a start time.
        timestamp = System.currentTimeMillis() - timestamp;
        LogFacade.logObject(LogDefaults.logTag, AppConfig.getSettingValue("10012") + timestamp);
        return String.valueOf(timestamp);
    }

    public int getFlags(){
        return flags;
    }

    protected void sendEvent(double revenue, String network, String format, String adUnitId, String adPlacement){
        // The five keys pair with the five values by position, so both lists must keep the same
        // order.
        EventTracker.instance.
            trackVarargs(TrackingKeys.revenueEvent, new String[]{
                TrackingKeys.revenueValue,TrackingKeys.revenueNetwork,TrackingKeys.revenueFormat,TrackingKeys.revenueUnit,TrackingKeys.revenuePlacement
            }, revenue, network, format, adUnitId, adPlacement);
    }

    public boolean isAvailable() {
        // Requires setReady(true) and the bit with value 4 clear; reset() clears both the ready
        // flag and every flag bit.
        return ready && !hasFlag(4);
    }

    public int getIndex() {
        return index;
    }

    public void addFlags(int flag){
        flags = flags | flag;
    }

    public void markShowStart() {
        showStart = System.currentTimeMillis();
    }

    public String getUnitId() {
        return unitId;
    }

    public void setTag(@NonNull String tag) {
        this.tag = tag;
    }

    public Activity getActivity(){
        return activityRef != null ? activityRef.get() : null;
    }

    public AdBase(@NonNull Activity activity, @NonNull String unitId) {
        this.unitId = unitId;
        activityRef = new WeakReference<>(activity);
    }
}
