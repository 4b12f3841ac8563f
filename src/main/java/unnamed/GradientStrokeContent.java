/*
 * Draws a stroke whose shader is a linear or radial gradient built from three keyframe animations:
 * the colors, the start point and the end point. The constructor passes each animation to its a
 * method and to the layer's i method. On each draw, g picks the shader type from gradientType and
 * looks it up in a per-type cache, keyed by the animations' f values quantized to cacheSteps. It
 * then sets the draw matrix as the shader's local matrix, installs the shader on the inherited
 * field i, and lets the superclass draw. A callback given to e for property lk1.D can replace the
 * gradient colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.airbnb.lottie.model.content.GradientType;

public class GradientStrokeContent extends zd {

    public final String name;

    public final boolean hidden;

    /**
     * The number of buckets each animation's f value is split into for the cache key; a higher
     * count builds more distinct shaders.
     */
    public final int cacheSteps;

    /**
     * Keyed by getGradientHash. Each gradient type has its own cache, so a lookup never returns an
     * object of the other shader class.
     */
    public final uj1 linearGradientCache = new uj1();

    public final uj1 radialGradientCache = new uj1();

    public final RectF boundsRect = new RectF();

    public final GradientType gradientType;

    public final td colorAnimation;

    public final td startPointAnimation;
    public final td endPointAnimation;
    /**
     * Stays null unless e received a non-null callback for lk1.D; while it is set,
     * applyDynamicColors takes the colors from it.
     */
    public lb3 colorCallbackAnimation;

    public GradientStrokeContent(dk1 drawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.a stroke) {
        super(drawable, layer, stroke.b().toPaintCap(), stroke.g().toPaintJoin(), stroke.i(), stroke.k(), stroke.m(), stroke.h(), stroke.c());
        this.name = stroke.j();
        this.gradientType = stroke.f();
        this.hidden = stroke.n();
        // The cast truncates toward zero: a value of 100 divided by 32 gives 3.125, so cacheSteps
        // is 3.
        this.cacheSteps = (int)(drawable.m().d() / 32F);
        td colorKeyframes = stroke.e().j();
        this.colorAnimation = colorKeyframes;
        colorKeyframes.a(this);
        layer.i(colorKeyframes);
        td startPointKeyframes = stroke.l().j();
        this.startPointAnimation = startPointKeyframes;
        startPointKeyframes.a(this);
        layer.i(startPointKeyframes);
        td endPointKeyframes = stroke.d().j();
        this.endPointAnimation = endPointKeyframes;
        endPointKeyframes.a(this);
        layer.i(endPointKeyframes);
    }

    
    @Override
    public void e(Object property, pk1 callback) {
        // The superclass always sees the property first; only lk1.D is handled further here.
        super.e(property, callback);
        if(property != lk1.D) {
            return;
        }
        // Any earlier callback animation is passed to f.C before it is replaced or cleared.
        if(this.colorCallbackAnimation != null) {
            f.C(this.colorCallbackAnimation);
        }
        if(callback == null) {
            this.colorCallbackAnimation = null;
            return;
        }
        lb3 callbackAnimation = new lb3(callback);
        this.colorCallbackAnimation = callbackAnimation;
        callbackAnimation.a(this);
        f.i(this.colorCallbackAnimation);
    }

    // Replaces the colors with the ones from the value callback, if one is set.
    public final int[] applyDynamicColors(int[] colors) {
        lb3 callbackAnimation = this.colorCallbackAnimation;
        if(callbackAnimation != null) {
            Integer[] dynamicColors = (Integer[])callbackAnimation.h();
            // When the lengths match, the colors are written into the array passed in, which here
            // is the one returned by the gradient color's a(). Example: 3 gradient colors and 2
            // callback colors give a new array of length 2 instead.
            if(colors.length == dynamicColors.length) {
                for(int i = 0; i < colors.length; ++i) {
                    colors[i] = dynamicColors[i].intValue();
                }
            }
            else {
                colors = new int[dynamicColors.length];
                for(int i = 0; i < dynamicColors.length; ++i) {
                    colors[i] = dynamicColors[i].intValue();
                }
            }
        }
        return colors;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final int getGradientHash() {
        // Example: with cacheSteps 3 and f values 0.5, 1 and 0, the steps are 2, 3 and 0, so the
        // hash is 17*31*2 = 1054, then 1054*31*3 = 98022; the color step of 0 leaves it unchanged.
        int startStep = Math.round(this.startPointAnimation.f() * ((float)this.cacheSteps));
        int endStep = Math.round(this.endPointAnimation.f() * ((float)this.cacheSteps));
        int colorStep = Math.round(this.colorAnimation.f() * ((float)this.cacheSteps));
        int hash = 17;
        // A step of 0 skips its factor entirely, so the key depends only on the steps that are
        // non-zero.
        if(startStep != 0) {
            hash = 17 * 0x1F * startStep;
        }
        if(endStep != 0) {
            hash = hash * 0x1F * endStep;
        }
        return colorStep == 0 ? hash : hash * 0x1F * colorStep;
    }

    public final LinearGradient getLinearGradient() {
        long hash = (long)this.getGradientHash();
        // A shader is built only when the lookup misses; on a hit, the current animation values
        // are not read at all.
        LinearGradient cachedGradient = (LinearGradient)this.linearGradientCache.f(hash);
        if(cachedGradient != null) {
            return cachedGradient;
        }
        PointF startPoint = (PointF)this.startPointAnimation.h();
        PointF endPoint = (PointF)this.endPointAnimation.h();
        e01 gradientColor = (e01)this.colorAnimation.h();
        int[] colors = this.applyDynamicColors(gradientColor.a());
        float[] positions = gradientColor.b();
        // CLAMP extends the first and last colors past the start and end points.
        LinearGradient linearGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        this.linearGradientCache.m(hash, linearGradient);
        return linearGradient;
    }

    public final RadialGradient getRadialGradient() {
        long hash = (long)this.getGradientHash();
        RadialGradient cachedGradient = (RadialGradient)this.radialGradientCache.f(hash);
        if(cachedGradient != null) {
            return cachedGradient;
        }
        PointF startPoint = (PointF)this.startPointAnimation.h();
        PointF endPoint = (PointF)this.endPointAnimation.h();
        e01 gradientColor = (e01)this.colorAnimation.h();
        int[] colors = this.applyDynamicColors(gradientColor.a());
        float[] positions = gradientColor.b();
        // The center is the start point, and the radius is the straight-line distance from the
        // start point to the end point.
        RadialGradient radialGradient = new RadialGradient(startPoint.x, startPoint.y, ((float)Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y)), colors, positions, Shader.TileMode.CLAMP);
        this.radialGradientCache.m(hash, radialGradient);
        return radialGradient;
    }

    @Override
    public void g(Canvas canvas, Matrix matrix, int alpha) {
        // A hidden stroke returns before anything is drawn, including the superclass drawing.
        if(this.hidden) {
            return;
        }
        this.a(this.boundsRect, matrix, false);
        // Any type other than LINEAR gets the radial gradient.
        Shader shader = this.gradientType == GradientType.LINEAR ? this.getLinearGradient() : this.getRadialGradient();
        shader.setLocalMatrix(matrix);
        this.i.setShader(shader);
        super.g(canvas, matrix, alpha);
    }
}
