package app.pay.model;

import android.util.Pair;

import androidx.annotation.NonNull;

/**
 * Pairs a preset index with its range; the pair is stored as given, not copied.
 */
public class TierInfo {
    private int index;
    private Pair<Integer, Integer> range;

    public TierInfo(int idx, @NonNull Pair<Integer, Integer> pr) {
        this.index = idx;
        this.range = pr;
    }

    public Pair<Integer, Integer> getRange() {
        return range;
    }

    public int getIndex() {
        return index;
    }
}
