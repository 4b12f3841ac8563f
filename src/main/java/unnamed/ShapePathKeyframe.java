/*
 * Produces the Path for an animated shape at a given progress. The keyframe's start and end
 * ShapePathData are blended into one reused shape and converted into one reused Path. That same
 * Path object is returned on every call and overwritten by the next one, so callers must use it
 * before calling again.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapePathKeyframe extends KeyframeAnimation
{
    public final ShapePathData interpolatedShape = new ShapePathData();
    public final Path path = new Path();

    public ShapePathKeyframe(List list)
    {
        super(list);
    }

    @Override
    public Path getPath(AnimationKeyframe keyframe, float progress)
    {
        ShapePathData start = (ShapePathData) keyframe.startValue;
        ShapePathData end = (ShapePathData) keyframe.endValue;
        interpolatedShape.interpolate(start, end, progress);
        ShapePathUtils.toPath(interpolatedShape, path);
        return path;
    }
}
