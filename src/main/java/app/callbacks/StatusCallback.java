package app.callbacks;

/** Callback interface delivering a success flag plus a message. */
public interface StatusCallback {
    /**
     * The sense of message depends on success, as each caller sets it.
     */
    void onResult(boolean success, String message);
}
