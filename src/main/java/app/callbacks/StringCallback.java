package app.callbacks;

/** Callback interface delivering a single string value. */
public interface StringCallback {
    /**
     * Receives one string value.
     */
    void onValue(String value);
}
