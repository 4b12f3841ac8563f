/*
 * Corner sizing with one fixed size that getCornerSize clamps to half of the rectangle's shorter
 * side. Equality and hashing depend only on that size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSizing {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    public static AbsoluteCornerSize fromValue(CornerValue cornerValue) {
        return new AbsoluteCornerSize(cornerValue.getValue());
    }

    /**
     * Half the smaller side, which is the largest radius that fits on both axes.
     */
    public static float maxRadius(RectF rectF) {
        return Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // For example, size 20 on a 30x100 rectangle gives min(20, 15) = 15.
        return Math.min(this.size, maxRadius(rectF));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
