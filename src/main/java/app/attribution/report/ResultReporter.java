package app.attribution.report;

import app.config.keys.EventTracker;

/**
 * Tracks the outcome reported to the game as one event.
 */
public class ResultReporter {
    public static final String EVENT_RESULT = "EVENT_RESULT";
    public static final String KEY_STATE = "KEY_STATE";
    public static final String KEY_CODE = "KEY_CODE";
    public static final String KEY_MESSAGE = "KEY_MESSAGE";

    public static void report(int state, int code, String message) {
        EventTracker.trackVarargs(EVENT_RESULT, new String[]{KEY_STATE, KEY_CODE, KEY_MESSAGE},
                state, code, message);
    }
}
