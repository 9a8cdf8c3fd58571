package app.callbacks;

/** Callback interface delivering a success flag plus a payload string. */
public interface ResultListener {
    /**
     * How the payload is read depends on the success flag.
     */
    void onOutcome(boolean success, String payload);
}
