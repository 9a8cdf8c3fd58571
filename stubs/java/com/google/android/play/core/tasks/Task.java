// Stand-in for Play Core's task: Play services' task stand-in, told to Play Core's listeners.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Play Core's own Task does not extend Play services' Task.
 */
public class Task<T> extends com.google.android.gms.tasks.Task<T> {

    public Task(T result, Exception exception) {
        super(result, exception);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
