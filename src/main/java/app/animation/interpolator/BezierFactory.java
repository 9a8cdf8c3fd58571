/*
 * Builds the pre-Lollipop cubic Bezier interpolator, a curve from (0,0) to (1,1).
 */
package app.animation.interpolator;

import android.view.animation.Interpolator;

class BezierFactory {
    public static Interpolator createBezier(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new LegacyPathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

}
