/*
 * One animation segment of a Lottie composition: a start value, an end value, an optional
 * interpolator and a frame range. Progress bounds and numeric values are computed on first request
 * from the frames and boxed values. Fixed sentinel values mark a field as not yet computed, and
 * results are cached in the mutable fields. The one-argument constructor builds a static keyframe
 * with no composition, whose progress range is always 0 to 1.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final LottieComposition composition;
    /**
     * Nullable; a null value makes getEndProgress return 1.
     */
    public Float endFrame;
    public float endProgress;
    public Object endValue;
    public int endValueInt;
    public float endValueFloat;
    public final Interpolator interpolator;
    public PointF pathCp1;
    public PointF pathCp2;
    public final float startFrame;
    public float startProgress;
    public final Object startValue;
    public int startValueInt;
    public float startValueFloat;

    public Keyframe(Object value) {
        // These are the sentinels that the typed getters compare against before unboxing.
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: start inclusive, end exclusive, so a progress equal to the end
        // bound falls outside.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            Float frame = this.endFrame;
            if (frame == null) {
                this.endProgress = 1.0f;
            } else {
                // For example, start progress 0.25 and frames 30 to 60 in a 120-frame duration
                // give 0.25 + 30 / 120 = 0.5.
                this.endProgress = getStartProgress() + ((frame.floatValue() - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    public float getEndValueFloat() {
        if (this.endValueFloat == -3987645.8f) {
            // The first call unboxes endValue as a Float, and any other type throws
            // ClassCastException.
            this.endValueFloat = ((Float) this.endValue).floatValue();
        }
        return this.endValueFloat;
    }

    public int getEndValueInt() {
        if (this.endValueInt == 784923401) {
            // Same lazy unboxing, but as an Integer.
            this.endValueInt = ((Integer) this.endValue).intValue();
        }
        return this.endValueInt;
    }

    public float getStartProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // For example, startFrame 30, composition start frame 0 and a duration of 120 frames
            // give 30 / 120 = 0.25.
            this.startProgress = (this.startFrame - composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }

    public float getStartValueFloat() {
        if (this.startValueFloat == -3987645.8f) {
            this.startValueFloat = ((Float) this.startValue).floatValue();
        }
        return this.startValueFloat;
    }

    public int getStartValueInt() {
        if (this.startValueInt == 784923401) {
            this.startValueInt = ((Integer) this.startValue).intValue();
        }
        return this.startValueInt;
    }

    public boolean hasNoInterpolator() {
        return this.interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * Animated keyframe. Progress stays at its sentinel until a getter maps the frames through
     * this composition.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
