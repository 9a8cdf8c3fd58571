/*
 * Reshapes animation progress by splitting it at the given keyframes and applying a base curve
 * inside each segment, so the output passes through every keyframe. The factories build the base
 * curve first and then install the keyframes.
 */
package app.animation.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyframeInterpolator implements Interpolator{

    private float[] keyframes;
    private TimeInterpolator baseInterpolator;

    public KeyframeInterpolator(TimeInterpolator baseInterpolator, float... keyframes) {
        this.baseInterpolator = baseInterpolator;
        this.keyframes = keyframes;
    }

    public static KeyframeInterpolator createDefault(float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(Interpolators.easeInOut());
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    public static KeyframeInterpolator createWithBezier(float controlX1, float controlY1,
                                                 float controlX2, float controlY2, float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(InterpolatorFactory.create(controlX1, controlY1, controlX2, controlY2));
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    @Override
    public float getInterpolation(float progress) {
        // Progress inside the first matching pair is mapped to 0..1, eased, and mapped back: for
        // keyframes 0, 0.5, 1 and progress 0.1, local progress is 0.2 and the result is 0.5 times
        // the eased 0.2.
        if (keyframes.length > 1)
            for (int i = 0; i < keyframes.length - 1; i++) {
                final float start = keyframes[i];
                final float end = keyframes[i + 1];
                final float diff = end - start;
                if (progress >= start && progress <= end) {
                    final float localProgress = (progress - start) / diff;
                    return start + diff * baseInterpolator.getInterpolation(localProgress);
                }
            }

        // Reached with fewer than two keyframes or progress outside them; the base curve then
        // covers the whole range.
        return baseInterpolator.getInterpolation(progress);
    }

    public void setKeyframes(float...keyframes) {
        this.keyframes = keyframes;
    }
}
