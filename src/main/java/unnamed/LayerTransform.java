/*
 * Immutable bundle of nine animatable layer-transform values: anchor point, position, scale,
 * rotation, opacity, two skew values, and start and end opacity. The constructor sets them once
 * and getters expose them. createTransformAnimation hands the whole bundle to d53.
 */
package unnamed;

public class LayerTransform implements rw {
    public final a5 anchorPoint;
    public final l5 position;
    public final d5 scale;
    public final x4 rotation;
    public final z4 opacity;
    public final x4 skew;
    public final x4 skewAngle;
    public final x4 startOpacity;
    public final x4 endOpacity;

    /**
     * Every value is null here, so callers of the getters must handle null for a transform built
     * this way.
     */
    public LayerTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public cw a(dk1 drawable, com.airbnb.lottie.model.layer.a layer) {
        return null;
    }

    public LayerTransform(a5 anchorPoint, l5 position, d5 scale, x4 rotation, z4 opacity, x4 skew, x4 skewAngle, x4 startOpacity, x4 endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    public a5 getAnchorPoint() {
        return this.anchorPoint;
    }

    public x4 getSkewAngle() {
        return this.skewAngle;
    }

    public z4 getOpacity() {
        return this.opacity;
    }

    public l5 getPosition() {
        return this.position;
    }

    public x4 getRotation() {
        return this.rotation;
    }

    public d5 getScale() {
        return this.scale;
    }

    public x4 getStartOpacity() {
        return this.startOpacity;
    }

    public x4 getEndOpacity() {
        return this.endOpacity;
    }

    public x4 getSkew() {
        return this.skew;
    }

    /**
     * Makes a new d53 on each call and passes it this object itself.
     */
    public d53 createTransformAnimation() {
        return new d53(this);
    }
}
