/*
 * Abstract base for ad-backed payment panels that expose two views through DualViewHost. Each
 * panel keeps a selected tier index and range, which change only through applyTierInfo, plus
 * optional native ad parameters. Subclasses supply hide.
 */
package app.pay.view;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

import app.ad.model.NativeParams;
import app.ads2.AdBase;
import app.pay.model.TierInfo;

/**
 * 双视图支付面板基类
 */
public abstract class BasePayPanel extends AdBase implements DualViewHost {
    protected static List<Pair<Integer, Integer>> presets;
    protected NativeParams nativeParams;
    /**
     * Starts at index 0 with a null range until applyTierInfo runs.
     */
    protected int selected = 0;
    protected Pair<Integer, Integer> selection = null;

    static {
        presets = new ArrayList<>();
        int up = 10;
        int down = 50;
        presets.add(new Pair<Integer, Integer>(up, down));
        presets.add(new Pair<Integer, Integer>(up, down));
        presets.add(new Pair<Integer, Integer>(15, 55));
        presets.add(new Pair<Integer, Integer>(20, 60));
    }


    /**
     * Marked for tests only; normal callers use the activity and unit id constructor below.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public BasePayPanel() {
        super();
    }

    public abstract void hide();

    /**
     * Index and range are always replaced together; this only stores them and does not call
     * hide.
     */
    public final void applyTierInfo(@NonNull TierInfo info) {
        selected = info.getIndex();
        selection = info.getRange();
    }

    @Nullable
    public final NativeParams getNativeParams() {
        return nativeParams;
    }

    public final void setNativeParams(NativeParams nativeParams) {
        this.nativeParams = nativeParams;
    }

    public BasePayPanel(@NonNull Activity activity, @NonNull String unitId) {
        super(activity, unitId);
    }
}
