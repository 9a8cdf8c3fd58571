// Stand-in for Play's in-app review: the review flow needs the Play Store app; without it the
// request fails, as on a device without the store. A launched flow logs under "PlayReview".
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager(context.getApplicationContext());
    }

    public static class ReviewManager {
        private final Context context;

        ReviewManager(Context context) {
            this.context = context;
        }

        public Task<ReviewInfo> requestReviewFlow() {
            try {
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                return new Task<>(new ReviewInfo(), null);
            } catch (PackageManager.NameNotFoundException e) {
                return new Task<>(null, new IllegalStateException("Play Store app is not installed"));
            }
        }

        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            // Shows no review dialog; it only logs and returns a task that always succeeds.
            Log.i("PlayReview", "review flow shown over " + activity.getClass().getSimpleName());
            return new Task<>(null, null);
        }
    }
}
