/*
 * Holds a tier index and its integer range, both set only by the constructor.
 * BasePayPanel.applyTierInfo copies them into a panel.
 */
package app.pay.model;

import android.util.Pair;

import androidx.annotation.NonNull;

public class TierInfo {
    private int index;
    private Pair<Integer, Integer> range;

    public TierInfo(int index, @NonNull Pair<Integer, Integer> range) {
        this.index = index;
        this.range = range;
    }

    public Pair<Integer, Integer> getRange() {
        return range;
    }

    public int getIndex() {
        return index;
    }
}
