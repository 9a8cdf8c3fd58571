/*
 * Declares seven hooks an implementer receives as an activity moves from creation to destruction.
 * Each hook takes a non-null Activity and returns nothing.
 */
package app.callbacks;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Lifecycle callback interface for listening to Activity lifecycle events.
 */
public interface ActivityLifecycleCallback {

    void onActivityCreated(@NonNull Activity activity);

    void onActivityStarted(@NonNull Activity activity);

    void onResume(@NonNull Activity activity);

    void onPause(@NonNull Activity activity);

    void onActivityStopped(@NonNull Activity activity);

    void onActivitySaveInstanceState(@NonNull Activity activity);

    void onActivityDestroyed(@NonNull Activity activity);
}
