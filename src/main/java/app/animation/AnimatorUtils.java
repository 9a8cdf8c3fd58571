/*
 * Groups small helpers that start, stop or query several animations at once, or guard a single
 * animator against null.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.ads.sdk.ui.anim.playback.PlayableAnimation;

public class AnimatorUtils {

    public static void startAll(PlayableAnimation... animators) {
        // Each element is dereferenced, so a null entry throws NullPointerException; calling with
        // no arguments does nothing.
        for (PlayableAnimation animator : animators) {
            animator.start();
        }
    }

    public static boolean isRunning(ValueAnimator valueAnimator) {
        return valueAnimator != null && valueAnimator.isRunning();
    }

    public static boolean isAnyRunning(PlayableAnimation... animators) {
        // Returns at the first running animation; with no arguments the result is false.
        for (PlayableAnimation animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStarted(ValueAnimator valueAnimator) {
        return valueAnimator != null && valueAnimator.isStarted();
    }

    public static void stopAll(PlayableAnimation... animators) {
        for (PlayableAnimation animator : animators) {
            animator.stop();
        }
    }

    public static void startIfNotStarted(Animator animator) {
        // Skips animators already started, so repeated calls leave a running animation alone.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }
}
