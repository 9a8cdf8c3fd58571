package app.callbacks;

/** Callback interface delivering a boolean value. */
public interface BooleanCallback {
    /**
     * Called with the new boolean value.
     */
    void onChanged(boolean value);
}
