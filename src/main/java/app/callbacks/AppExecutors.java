package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Lightweight thread and handler utilities for background tasks and main thread callbacks.
 * Uses a cached thread pool for background work.
 */
public class AppExecutors {
    /**
     * Posts to the main looper, so tasks may be submitted from any thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With zero core threads and a SynchronousQueue, a task is never queued. It goes to an idle
     * thread or to a new one, so the pool can grow without a practical limit. Idle threads end
     * after 30 seconds.
     */
    private static ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            30L, TimeUnit.SECONDS,
            new SynchronousQueue<>()
    );

    /**
     * Run a task on a background thread.
     */
    public static void runInBackground(Runnable task) {
        backgroundExecutor.execute(task);
    }

    /**
     * Run a task on the main thread.
     */
    public static void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }

    /**
     * Run a task on the main thread after a delay.
     */
    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
