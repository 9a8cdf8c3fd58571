/*
 * Checks the app's two easing helpers against expected numbers. The class runs in native graphics
 * mode so the platform PathInterpolator can serve as the reference curve.
 */
package app.animation.interpolator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationTest {

    @Test
    public void keyframeInterpolatorEasesWithinEachSpan() {
        // With keyframes 0, 0.5 and 1, each half is eased on its own. The keyframe value 0.5 is
        // hit exactly and the span midpoints 0.25 and 0.75 land on their linear values. Points
        // early in a span lag behind linear (0.1, 0.6), and points late in one run ahead (0.4).
        KeyframeInterpolator interpolator = KeyframeInterpolator.createDefault(0f, 0.5f, 1f);
        assertEquals(0.5f, interpolator.getInterpolation(0.5f), 1e-4f);
        assertEquals(0.25f, interpolator.getInterpolation(0.25f), 1e-3f);
        assertEquals(0.75f, interpolator.getInterpolation(0.75f), 1e-3f);
        assertTrue(interpolator.getInterpolation(0.1f) < 0.1f);
        assertTrue(interpolator.getInterpolation(0.4f) > 0.4f);
        assertTrue(interpolator.getInterpolation(0.6f) < 0.6f);
    }

    @Test
    public void legacyCurveFollowsThePlatformPathInterpolator() {
        // These are the usual ease-in-out control points. The curve must stay within 0.01 of the
        // platform curve at every 0.05 step, and inputs outside 0 to 1 must give exactly 0 and 1.
        Interpolator legacy = BezierFactory.createBezier(0.42f, 0f, 0.58f, 1f);
        PathInterpolator platform = new PathInterpolator(0.42f, 0f, 0.58f, 1f);
        for (float x = 0f; x <= 1f; x += 0.05f) {
            assertEquals("at " + x, platform.getInterpolation(x), legacy.getInterpolation(x), 0.01f);
        }
        assertEquals(0f, legacy.getInterpolation(-1f), 0f);
        assertEquals(1f, legacy.getInterpolation(2f), 0f);
    }
}
