/*
 * Chooses a cubic Bezier interpolator by platform level: the framework PathInterpolator from API
 * 21 onward, otherwise the sampled-path fallback; both take the same four control coordinates.
 */
package app.animation.interpolator;

import android.os.Build;
import android.view.animation.Interpolator;

public class InterpolatorFactory {
    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return PathInterpolatorApi21.create(controlX1, controlY1, controlX2, controlY2);
        } else {
            return BezierFactory.createBezier(controlX1, controlY1, controlX2, controlY2);
        }
    }
}
