package app.callbacks;

/** Callback interface delivering a success flag plus a message. */
public interface CompletionCallback {
    /**
     * The message comes with the success flag on completion.
     */
    void onComplete(boolean success, String message);
}
