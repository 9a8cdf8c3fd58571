/*
 * Wraps the framework PathInterpolator; TargetApi tells lint this method is only reached on API 21
 * or later, which InterpolatorFactory checks before calling it.
 */
package app.animation.interpolator;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

class PathInterpolatorApi21 {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
