/*
 * Lottie content model for a named shape path. It stores the shape value, a hidden flag and an
 * index, and toContent turns it into ShapeContent bound to the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapePath implements ContentModel {
    public final AnimatableShapeValue shape;
    public final String name;
    public final boolean hidden;
    public final int index;

    public ShapePath(String name, int index, AnimatableShapeValue shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    @Override  // unnamed.ContentModel
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeContent(drawable, layer, this);
    }

    public String getName() {
        return this.name;
    }

    public AnimatableShapeValue getShape() {
        return this.shape;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        // index appears only here, in the debug text, for example ShapePath{name=Path 1, index=0}.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
