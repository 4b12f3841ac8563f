/*
 * Static helpers that convert rotation degrees and apply a Matrix in place to integer points and
 * rectangles.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class GeometryUtils {
    /**
     * Maps right angles to 0 through 3, for example 180 to 2 and 270 to 3; any other value, such
     * as 45 or -90, throws.
     */
    public static int degreesToSurfaceRotation(int degrees) {
        if(degrees != 0) {
            if(degrees != 90) {
                if(degrees != 180) {
                    if(degrees != 270) {
                        throw new IllegalArgumentException("Invalid rotation: " + degrees);
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static void mapPointsWithMatrix(Point[] points, Matrix matrix) {
        // Coordinates are interleaved, so point i sits at indices 2i and 2i+1 and the array holds
        // 2n floats.
        float[] coords = new float[points.length + points.length];
        for(int i = 0; i < points.length; ++i) {
            Point point = points[i];
            coords[i + i] = (float)point.x;
            coords[i + i + 1] = (float)point.y;
        }
        matrix.mapPoints(coords);
        for(int i = 0; i < points.length; ++i) {
            // The int cast truncates toward zero, so 3.7 becomes 3 and -0.5 becomes 0.
            points[i].set(((int)coords[i + i]), ((int)coords[i + i + 1]));
        }
    }

    public static void mapRectWithMatrix(Rect rect, Matrix matrix) {
        RectF mapped = new RectF(rect);
        matrix.mapRect(mapped);
        // mapRect produces the axis-aligned bounds of the transformed rectangle, and those bounds
        // are then truncated to ints.
        rect.set(((int)mapped.left), ((int)mapped.top), ((int)mapped.right), ((int)mapped.bottom));
    }
}
