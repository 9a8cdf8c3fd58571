/*
 * Approximates a cubic Bezier timing curve on older platforms by sampling points along its path
 * once, then answering each query with a binary search and linear interpolation between
 * neighbouring samples.
 */
package app.animation.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

class LegacyPathInterpolator implements Interpolator{

    private final float[] xValues;
    private final float[] yValues;

    public LegacyPathInterpolator(Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float pathLength = pathMeasure.getLength();
        // One sample per 0.002 of arc length plus one: a straight diagonal from (0,0) to (1,1),
        // length about 1.414, gives 707 + 1 = 708 points, the first and last at the path's ends.
        final int numPoints = (int) (pathLength / 0.002f) + 1;
        xValues = new float[numPoints];
        yValues = new float[numPoints];

        final float[] tmpPositions = new float[2];
        for (int i = 0; i < numPoints; i++) {
            pathMeasure.getPosTan(i * pathLength / (numPoints - 1), tmpPositions, null);
            xValues[i] = tmpPositions[0];
            yValues[i] = tmpPositions[1];
        }
    }

    private static Path buildPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        final Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }

    public LegacyPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2){
        this(buildPath(controlX1, controlY1, controlX2, controlY2));
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0.0f) {
            return 0.0f;
        }

        if (input >= 1.0f) {
            return 1.0f;
        }

        // binary search for the sampled segment containing the input
        int position = 0;
        int startIndex = 0;
        int endIndex = xValues.length - 1;

        // Relies on x never decreasing along the path; input stays between xValues[startIndex] and
        // xValues[endIndex] until the two indices are adjacent.
        while (endIndex - startIndex > 1) {
            position = (startIndex + endIndex) / 2;
            if (input < xValues[position]) {
                endIndex = position;
            } else {
                startIndex = position;
            }
        }

        final float xRange = xValues[endIndex] - xValues[startIndex];
        // Equal x samples would divide by zero, so the lower sample's y is returned.
        if (xRange == 0) {
            return yValues[startIndex];
        }

        final float tInRange = input - xValues[startIndex];
        final float fraction = tInRange / xRange;

        final float startY = yValues[startIndex];
        final float endY = yValues[endIndex];
        // For samples at x 0.4 and 0.5 with y 0.2 and 0.3, input 0.45 gives fraction 0.5 and
        // output 0.25.
        return startY + (fraction * (endY - startY));
    }
}
