/*
 * Supplies the standard ease-in-out cubic Bezier, control points (0.42, 0) and (0.58, 1).
 */
package app.animation.interpolator;

import android.view.animation.Interpolator;

public class Interpolators {

    public static Interpolator easeInOut() {
        return InterpolatorFactory.create(0.42f, 0.f, 0.58f, 1.f);
    }
}
