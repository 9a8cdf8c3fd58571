/*
 * Latches a match against a target string: once matches sees a non-null rule equal to the target,
 * isMatched stays true.
 */
package app.attribution;

import androidx.annotation.NonNull;

public class MatchState {
    private boolean matched;
    private @NonNull String target = "";

    public boolean isMatched() {
        return matched;
    }

    public boolean matches(String rule) {
        if (matched) return true;
        matched = rule!=null && target.equals(rule);
        return matched;
    }

    public void setTarget(@NonNull String target) {
        this.target = target;
    }
}
