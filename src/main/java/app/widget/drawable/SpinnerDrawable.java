/*
 * Draws one stroked arc whose start angle and length come from two endlessly repeating animators
 * that write into fields and invalidate the drawable. The turn animator moves the start angle from
 * 0 to 360 each second at constant speed. The grow animator takes the arc length from 30 to 270
 * and back to 30 over 1.6 seconds with the keyframe interpolator. draw reads both fields on every
 * frame, and start and stop drive both animators together.
 */
package app.widget.drawable;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import app.ads.sdk.ui.anim.playback.PlayableAnimation;
import app.animation.AnimatorUtils;
import app.animation.FloatValueProperty;
import app.animation.interpolator.KeyframeInterpolator;

/**
 * An indeterminate spinner: an arc that turns and grows and shrinks, easing at each keyframe.
 */
public class SpinnerDrawable extends Drawable implements Animatable, PlayableAnimation {
    /**
     * The custom properties let ObjectAnimator write the fields directly. Each write invalidates
     * the drawable so the next frame redraws with the new value.
     */
    private static final FloatValueProperty<SpinnerDrawable> ROTATION = new FloatValueProperty<SpinnerDrawable>("rotation") {
        @Override
        public void setValue(SpinnerDrawable drawable, float value) {
            drawable.rotation = value;
            drawable.invalidateSelf();
        }

        @Override
        public Float get(SpinnerDrawable drawable) {
            return drawable.rotation;
        }
    };
    private static final FloatValueProperty<SpinnerDrawable> SWEEP = new FloatValueProperty<SpinnerDrawable>("sweep") {
        @Override
        public void setValue(SpinnerDrawable drawable, float value) {
            drawable.sweep = value;
            drawable.invalidateSelf();
        }

        @Override
        public Float get(SpinnerDrawable drawable) {
            return drawable.sweep;
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float rotation;
    /**
     * Starts at the grow animator's first value, so the arc looks the same before start as on its
     * first animated frame.
     */
    private float sweep = 30f;
    private final ObjectAnimator turn = ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f);
    private final ObjectAnimator grow = ObjectAnimator.ofFloat(this, SWEEP, 30f, 270f, 30f);

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        turn.setDuration(1000);
        turn.setInterpolator(new LinearInterpolator());
        turn.setRepeatCount(ValueAnimator.INFINITE);
        grow.setDuration(1600);
        grow.setInterpolator(KeyframeInterpolator.createDefault(0f, 0.5f, 1f));
        grow.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The stroke is a tenth of the shorter side: for bounds of 100 by 60 it is 6.
        float stroke = Math.min(getBounds().width(), getBounds().height()) / 10f;
        paint.setStrokeWidth(stroke);
        arc.set(getBounds());
        // Insetting by the whole stroke width, more than the half a centred stroke spills outward,
        // keeps the arc and its round caps inside the bounds.
        arc.inset(stroke, stroke);
        canvas.drawArc(arc, rotation, sweep, false, paint);
    }

    @Override
    public void start() {
        AnimatorUtils.startIfNotStarted(turn);
        AnimatorUtils.startIfNotStarted(grow);
    }

    @Override
    public void stop() {
        // cancel leaves rotation and sweep at their last values, so a stopped spinner keeps
        // showing its last frame.
        turn.cancel();
        grow.cancel();
    }

    @Override
    public boolean isRunning() {
        // Only the turn animator is checked; start and stop always act on both animators together,
        // so it speaks for both.
        return AnimatorUtils.isRunning(turn);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the arc covers only part of the bounds and the paint alpha
        // may be lowered.
        return PixelFormat.TRANSLUCENT;
    }
}
