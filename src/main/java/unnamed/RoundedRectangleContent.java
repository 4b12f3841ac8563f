/*
 * Builds and caches the outline Path of an animated rounded rectangle for a Lottie drawable. The
 * constructor hands the position, size and corner-radius animations to layer.i and calls a(this)
 * on each. b() marks the path dirty and calls invalidateSelf on the drawable. getPath rebuilds
 * only when dirty: it traces the shape clockwise from the right edge with one 90-degree arc per
 * rounded corner, then passes the result to the trim paths that c gathered.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectangleContent implements td.b, df1, r32 {
    public final td cornerRadiusAnimation;
    public final boolean hidden;
    public final dk1 lottieDrawable;
    public final String name;
    public final td positionAnimation;
    public final td sizeAnimation;
    /**
     * Starts false so the first getPath call builds the path.
     */
    public boolean pathValid = false;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public du trimPaths = new du();

    public RoundedRectangleContent(dk1 lottieDrawable, com.airbnb.lottie.model.layer.a layer, je2 shape) {
        this.name = shape.c();
        this.hidden = shape.f();
        this.lottieDrawable = lottieDrawable;
        td position = shape.d().j();
        this.positionAnimation = position;
        td size = shape.e().j();
        this.sizeAnimation = size;
        td cornerRadius = shape.b().j();
        this.cornerRadiusAnimation = cornerRadius;
        layer.i(position);
        layer.i(size);
        layer.i(cornerRadius);
        position.a(this);
        size.a(this);
        cornerRadius.a(this);
    }

    public final void markDirty() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void b() {
        markDirty();
    }

    @Override
    public void c(List contentsBefore, List contentsAfter) {
        // Only contentsBefore is scanned, and only trim paths of type SIMULTANEOUSLY are kept;
        // each is added to trimPaths and has d(this) called on it.
        for (int i = 0; i < contentsBefore.size(); i++) {
            cw content = (cw) contentsBefore.get(i);
            if (content instanceof c63) {
                c63 trimPath = (c63) content;
                if (trimPath.i() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPaths.a(trimPath);
                    trimPath.d(this);
                }
            }
        }
    }

    @Override
    public void e(Object property, pk1 callback) {
        td keyframeAnimation;
        // Each of the three property keys selects its animation for the callback, and any other
        // key returns without change.
        if (property == lk1.h) {
            keyframeAnimation = this.sizeAnimation;
        } else if (property == lk1.j) {
            keyframeAnimation = this.positionAnimation;
        } else if (property != lk1.i) {
            return;
        } else {
            keyframeAnimation = this.cornerRadiusAnimation;
        }
        keyframeAnimation.m(callback);
    }

    @Override
    public void f(bf1 keyPath, int depth, List accumulator, bf1 currentPartialKeyPath) {
        rq1.m(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // Hidden shapes cache an empty path, so it is not rebuilt until it is marked dirty again.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnimation.h();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        td radiusAnimation = this.cornerRadiusAnimation;
        // Without a radius animation the corners are square.
        float radius = radiusAnimation == null ? 0.0f : ((rl0) radiusAnimation).o();
        // The corner radius cannot exceed half of the shorter side.
        float maxRadius = Math.min(halfWidth, halfHeight);
        // For example, a 100 by 40 size gives half extents 50 and 20, so a radius of 30 is cut to
        // 20 and the short sides become semicircles.
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF position = (PointF) this.positionAnimation.h();
        // The trace starts on the right edge just below the top corner and runs down to just above
        // the bottom corner.
        this.path.moveTo(position.x + halfWidth, (position.y - halfHeight) + radius);
        this.path.lineTo(position.x + halfWidth, (position.y + halfHeight) - radius);
        if (radius > 0.0f) {
            RectF bounds = this.rect;
            float x = position.x;
            float diameter = radius * 2.0f;
            float y = position.y;
            // Each corner's oval is a 2 * radius square tucked into that corner. The sweeps start
            // at 0, 90, 180 and 270 degrees, so they continue the clockwise trace.
            bounds.set((x + halfWidth) - diameter, (y + halfHeight) - diameter, x + halfWidth, y + halfHeight);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((position.x - halfWidth) + radius, position.y + halfHeight);
        if (radius > 0.0f) {
            RectF bounds = this.rect;
            float x = position.x;
            float y = position.y;
            float diameter = radius * 2.0f;
            bounds.set(x - halfWidth, (y + halfHeight) - diameter, (x - halfWidth) + diameter, y + halfHeight);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(position.x - halfWidth, (position.y - halfHeight) + radius);
        if (radius > 0.0f) {
            RectF bounds = this.rect;
            float x = position.x;
            float y = position.y;
            float diameter = radius * 2.0f;
            bounds.set(x - halfWidth, y - halfHeight, (x - halfWidth) + diameter, (y - halfHeight) + diameter);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((position.x + halfWidth) - radius, position.y - halfHeight);
        if (radius > 0.0f) {
            RectF bounds = this.rect;
            float x = position.x;
            float diameter = radius * 2.0f;
            float y = position.y;
            bounds.set((x + halfWidth) - diameter, y - halfHeight, x + halfWidth, (y - halfHeight) + diameter);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        // The last arc already ends at the start point, so close only ends the contour.
        this.path.close();
        // The trim paths get the finished path before it is marked valid and cached.
        this.trimPaths.b(this.path);
        this.pathValid = true;
        return this.path;
    }
}
