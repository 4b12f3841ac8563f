/*
 * Draws one edge of a Material shape with a rounded cradle cut around a floating button, appending
 * lines and arcs to the ShapePath passed to getEdgePath. The geometry comes from the public
 * fields, which the constructor and setters fill in, and interpolation scales the cut in and out.
 * A zero fabSize, or a vertical offset that reaches the cut radius, yields a plain line.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class CradleShape extends EdgeTreatment implements Cloneable {
    public float cradleMargin;
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float fabOffset = -1.0f;
    public float fabSize;
    public float horizontalOffset;

    public CradleShape(float cradleRadius, float cradleMargin, float cradleVerticalOffset) {
        this.cradleRadius = cradleRadius;
        this.cradleMargin = cradleMargin;
        setCradleVerticalOffset(cradleVerticalOffset);
        this.horizontalOffset = 0.0f;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float size = this.fabSize;
        if (size == 0.0f) {
            shapePath.lineTo(length, 0.0f);
            return;
        }
        // Radius of the cut is half the fab size plus the cradle radius, e.g. fab size 56 and
        // cradle radius 8 give (16 + 56) / 2 = 36.
        float cutoutRadius = ((this.cradleRadius * 2.0f) + size) / 2.0f;
        float margin = this.cradleMargin * interpolation;
        float cutoutCenter = center + this.horizontalOffset;
        // Interpolation 0 sets the offset to the full cut radius, which the next check turns into
        // a straight line; interpolation 1 uses cradleVerticalOffset alone.
        float verticalOffset = ((1.0f - interpolation) * cutoutRadius) + (this.cradleVerticalOffset * interpolation);
        if (verticalOffset / cutoutRadius >= 1.0f) {
            shapePath.lineTo(length, 0.0f);
            return;
        }
        float fabOffset = this.fabOffset;
        float scaledFabOffset = fabOffset * interpolation;
        // A fab offset of -1 or one matching half the fab size means a round fab.
        boolean roundFab = fabOffset == -1.0f || Math.abs((fabOffset * 2.0f) - size) < 0.1f;
        // Non-round buttons widen the cut arc by 1.75 degrees and ignore the vertical offset.
        float angleAdjustment = roundFab ? 0.0f : 1.75f;
        if (!roundFab) {
            verticalOffset = 0.0f;
        }
        float outerDistance = cutoutRadius + margin;
        float innerDistance = verticalOffset + margin;
        // Center-to-corner distance comes from a right triangle with hypotenuse radius + margin
        // and height offset + margin, e.g. 40 and 4 give sqrt(1584), about 39.8.
        float horizontalDistance = (float) Math.sqrt((outerDistance * outerDistance) - (innerDistance * innerDistance));
        float leftCornerCenter = cutoutCenter - horizontalDistance;
        float rightCornerCenter = cutoutCenter + horizontalDistance;
        // With those numbers the corner angle is atan(39.8 / 4), about 84.3 degrees, so the round
        // cut's arc angle is about 5.7.
        float cornerAngle = (float) Math.toDegrees(Math.atan(horizontalDistance / innerDistance));
        float complementAngle = 90.0f - cornerAngle;
        float cutoutArcAngle = complementAngle + angleAdjustment;
        shapePath.lineTo(leftCornerCenter, 0.0f);
        float cornerDiameter = 2.0f * margin;
        // Left corner arc: a circle of radius margin below the edge, starting at its top (270
        // degrees) and turning through cornerAngle.
        shapePath.addArc(leftCornerCenter - margin, 0.0f, leftCornerCenter + margin, cornerDiameter, 270.0f, cornerAngle);
        if (roundFab) {
            float left = cutoutCenter - cutoutRadius;
            float negativeRadius = -cutoutRadius;
            float right = cutoutCenter + cutoutRadius;
            float bottom = cutoutRadius - verticalOffset;
            float startAngle = 180.0f - cutoutArcAngle;
            // A negative sweep draws from 180 - a back to a through the bottom of the oval, e.g. a
            // = 5.7 gives start 174.3 and sweep -168.6.
            shapePath.addArc(left, negativeRadius - verticalOffset, right, bottom, startAngle, (cutoutArcAngle * 2.0f) - 180.0f);
        } else {
            // Non-round cut: half the round sweep on the left, a line along the bottom, then a
            // right arc starting at 90 degrees.
            float radius = this.cradleRadius;
            float offsetDiameter = 2.0f * scaledFabOffset;
            shapePath.addArc(cutoutCenter - cutoutRadius, -(scaledFabOffset + radius), cutoutCenter - (cutoutRadius - (radius + offsetDiameter)), scaledFabOffset + radius, 180.0f - cutoutArcAngle, ((cutoutArcAngle * 2.0f) - 180.0f) / 2.0f);
            float right = cutoutCenter + cutoutRadius;
            shapePath.lineTo(right - (scaledFabOffset + (radius / 2.0f)), radius + scaledFabOffset);
            float currentRadius = this.cradleRadius;
            float arcLeft = right - (offsetDiameter + currentRadius);
            float arcTop = -(scaledFabOffset + currentRadius);
            float arcBottom = currentRadius + scaledFabOffset;
            float sweepAngle = cutoutArcAngle + (-90.0f);
            shapePath.addArc(arcLeft, arcTop, right, arcBottom, 90.0f, sweepAngle);
        }
        // Mirrors the left corner arc and ends at the circle's top, so the path rejoins the edge
        // at rightCornerCenter.
        shapePath.addArc(rightCornerCenter - margin, 0.0f, rightCornerCenter + margin, cornerDiameter, 270.0f - cornerAngle, cornerAngle);
        shapePath.lineTo(length, 0.0f);
    }

    public float getCradleVerticalOffset() {
        return this.cradleVerticalOffset;
    }

    public float getFabOffset() {
        return this.fabOffset;
    }

    public float getCradleRadius() {
        return this.cradleRadius;
    }

    public float getCradleMargin() {
        return this.cradleMargin;
    }

    public float getFabSize() {
        return this.fabSize;
    }

    public float getHorizontalOffset() {
        return this.horizontalOffset;
    }

    public void setCradleVerticalOffset(float offset) {
        // Only negative values throw, and zero is accepted. The constructor calls this too, so the
        // same check applies there.
        if (offset < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = offset;
    }

    public void setFabOffset(float offset) {
        this.fabOffset = offset;
    }

    public void setCradleRadius(float radius) {
        this.cradleRadius = radius;
    }

    public void setCradleMargin(float margin) {
        this.cradleMargin = margin;
    }

    public void setFabSize(float size) {
        this.fabSize = size;
    }

    public void setHorizontalOffset(float offset) {
        this.horizontalOffset = offset;
    }
}
