package unnamed;

import android.graphics.RectF;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropWindowMoveHandler;

import kotlin.NoWhenBranchMatchedException;

public final class CropWindowHelper {

    /**
     * The live crop window, in the same coordinate space as the touch points, since the
     * classifiers compare them directly; setCropRect copies values into it and never replaces the
     * object.
     */
    public final RectF cropRect = new RectF();

    /**
     * A reused output buffer for getCropRectCopy, so each call overwrites what an earlier caller
     * was handed.
     */
    public final RectF cropRectCopy = new RectF();

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public float maxWindowWidth;

    public float maxWindowHeight;

    public float minResultWidth;

    public float minResultHeight;

    public float maxResultWidth;

    public float maxResultHeight;

    public float minWindowWidth;

    public float minWindowHeight;

    public final float getMaxHeight() {
        // maxResultHeight is divided by scaleY before both limits go to gd2.d; with a scaleY of 0
        // the float division yields infinity rather than throwing.
        return gd2.d(this.maxWindowHeight, this.maxResultHeight / this.scaleY);
    }

    public final float getMaxWidth() {
        return gd2.d(this.maxWindowWidth, this.maxResultWidth / this.scaleX);
    }

    public final float getMinHeight() {
        // The min fields stay at the float default of 0 until setFrameSize or applyOptions writes
        // them.
        return gd2.a(this.minWindowHeight, this.minResultHeight / this.scaleY);
    }

    public final float getMinWidth() {
        return gd2.a(this.minWindowWidth, this.minResultWidth / this.scaleX);
    }

    // Splits the crop rect into a 6x6 grid: outer cells pick an edge or corner, the inner area moves the window.
    public final CropWindowMoveHandler.Type getOvalMoveType(float x, float y, boolean b) {
        // Example: a rect spanning 0 to 600 on both axes gives 100-unit cells, so (50, 300) is
        // LEFT, (550, 50) is TOP_RIGHT and (300, 300) falls in the middle block.
        float cropRect_width = this.cropRect.width();
        float cellCount = 6;
        float cellWidth = cropRect_width / cellCount;
        float Rect_left = this.cropRect.left;
        var cellHeight = this.cropRect.height() / cellCount;
        float Rect_top = this.cropRect.top;
        float topBoundary = Rect_top + cellHeight;
        float bottomBoundary = Rect_top + 5 * cellHeight;

        // Points left of the rect still land in this first column, and points right of it in the
        // last column, so every touch maps to some type except in the middle block.
        if(x < Rect_left + cellWidth) {
            if(y < topBoundary) {
                return CropWindowMoveHandler.Type.TOP_LEFT;
            }
            if(y < bottomBoundary) {
                return CropWindowMoveHandler.Type.LEFT;
            }
            return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        }
        if(x < Rect_left + cellWidth * 5) {
            if(y < topBoundary) {
                return CropWindowMoveHandler.Type.TOP;
            }
            if(y < bottomBoundary) {
                // This is the only place any classifier returns null: when b is false the middle
                // 4x4 block starts no drag, and getMoveHandler then returns no handler.
                return b?CropWindowMoveHandler.Type.CENTER:null;
            }
            return CropWindowMoveHandler.Type.BOTTOM;
        }
        if(y < topBoundary) {
            return CropWindowMoveHandler.Type.TOP_RIGHT;
        }
        if(y < bottomBoundary) {
            return CropWindowMoveHandler.Type.RIGHT;
        }
        return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
    }

    public final RectF getCropRectCopy() {
        this.cropRectCopy.set(this.cropRect);
        return this.cropRectCopy;
    }

    public final CropWindowMoveHandler.Type getHorizontalOnlyType(float x, float y, float targetRadius, boolean b) {
        // With the max-of-axes distance, the handle zone is a square of side 2*targetRadius around
        // the edge midpoint. Example: left 100, centerY 300, radius 24, touch (120, 310) gives
        // max(20, 10) = 20, which is at most 24, so LEFT.
        if(this.distance(x, y, this.cropRect.left, this.cropRect.centerY()) <= targetRadius) {
            return CropWindowMoveHandler.Type.LEFT;
        }
        if(this.distance(x, y, this.cropRect.right, this.cropRect.centerY()) <= targetRadius) {
            return CropWindowMoveHandler.Type.RIGHT;
        }
        // Touches outside both handles and outside the rect, or any touch when b is false, are
        // sorted by the oval grid instead.
        return b && this.isInsideRect(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) ? CropWindowMoveHandler.Type.CENTER : this.getOvalMoveType(x, y, b);
    }

    public final CropWindowMoveHandler.Type getRectangleType(float x, float y, float targetRadius, boolean b) {
        // Corners are checked before the small-window rule, so a touch near a corner still resizes
        // even a window under 100 units.
        if(this.isNearCorner(x, y, this.cropRect.left, this.cropRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_LEFT;
        }
        if(this.isNearCorner(x, y, this.cropRect.right, this.cropRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_RIGHT;
        }
        if(this.isNearCorner(x, y, this.cropRect.left, this.cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        }
        if(this.isNearCorner(x, y, this.cropRect.right, this.cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        }
        // A small crop window is moved rather than resized when touched inside.
        if(!b || !this.isInsideRect(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) || !this.isTooSmall()) {
            // Edge tests need the touch strictly between the edge's end coordinates, so the points
            // past the ends are left to the corner tests above or to the grid fallback.
            if(this.isNearHorizontalEdge(x, y, this.cropRect.left, this.cropRect.right, this.cropRect.top, targetRadius)) {
                return CropWindowMoveHandler.Type.TOP;
            }
            if(this.isNearHorizontalEdge(x, y, this.cropRect.left, this.cropRect.right, this.cropRect.bottom, targetRadius)) {
                return CropWindowMoveHandler.Type.BOTTOM;
            }
            if(this.isNearVerticalEdge(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.bottom, targetRadius)) {
                return CropWindowMoveHandler.Type.LEFT;
            }
            if(this.isNearVerticalEdge(x, y, this.cropRect.right, this.cropRect.top, this.cropRect.bottom, targetRadius)) {
                return CropWindowMoveHandler.Type.RIGHT;
            }
            // Reached only when no corner or edge zone matched; an inside touch on a large enough
            // window moves it, and anything else goes to the grid.
            return b && this.isInsideRect(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) && !this.isTooSmall() ? CropWindowMoveHandler.Type.CENTER : this.getOvalMoveType(x, y, b);
        }
        // Example: a rect 80 wide and 300 tall is too small, so an inside touch within
        // targetRadius of its top edge returns CENTER here rather than TOP.
        return CropWindowMoveHandler.Type.CENTER;
    }

    public final CropWindowMoveHandler.Type getVerticalOnlyType(float x, float y, float targetRadius, boolean b) {
        // The same square handle test as the horizontal case, but around the midpoints of the top
        // and bottom edges.
        if(this.distance(x, y, this.cropRect.centerX(), this.cropRect.top) <= targetRadius) {
            return CropWindowMoveHandler.Type.TOP;
        }
        if(this.distance(x, y, this.cropRect.centerX(), this.cropRect.bottom) <= targetRadius) {
            return CropWindowMoveHandler.Type.BOTTOM;
        }
        return b && this.isInsideRect(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) ? CropWindowMoveHandler.Type.CENTER : this.getOvalMoveType(x, y, b);
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        // The inequalities are strict, so a touch exactly on the border does not count as inside.
        return x > left && x < right && y > top && y < bottom;
    }

    public final boolean isNearCorner(float x, float y, float handleX, float handleY, float targetRadius) {
        return this.distance(x, y, handleX, handleY) <= targetRadius;
    }

    public final boolean isNearHorizontalEdge(float x, float y, float left, float right, float edgeY, float targetRadius) {
        return x > left && x < right && Math.abs(y - edgeY) <= targetRadius;
    }

    public final boolean isNearVerticalEdge(float x, float y, float edgeX, float top, float bottom, float targetRadius) {
        return Math.abs(x - edgeX) <= targetRadius && y > top && y < bottom;
    }

    // Largest of the horizontal and vertical distances between the two points.
    public final float distance(float x0, float y0, float x1, float y1) {
        return Math.max(Math.abs(x0 - x1), Math.abs(y0 - y1));
    }

    public final boolean isLargeEnough() {
        return !isTooSmall();
    }

    public final boolean isTooSmall() {
        // Either side alone under 100 is enough: a window 99 wide and 500 tall counts as too
        // small.
        return this.cropRect.width() < 100.0f || this.cropRect.height() < 100.0f;
    }

    public final void setScaleAndOffset(float maxWidth, float maxHeight, float scaleX, float scaleY) {
        // Only the window maxima and the two scales are stored; nothing here is used as an offset.
        this.maxWindowWidth = maxWidth;
        this.maxWindowHeight = maxHeight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final CropWindowMoveHandler getMoveHandler(float x, float y, float targetRadius, CropImageView.CropShape cropShape, boolean b) {
        s81.f(cropShape, "cropShape");
        CropWindowMoveHandler.Type type = switch(cropShape) {
            case RECTANGLE -> this.getRectangleType(x, y, targetRadius, b);
            case OVAL -> this.getOvalMoveType(x, y, b);
            case RECTANGLE_VERTICAL_ONLY -> this.getVerticalOnlyType(x, y, targetRadius, b);
            case RECTANGLE_HORIZONTAL_ONLY -> this.getHorizontalOnlyType(x, y, targetRadius, b);
            // Reached only for an enum constant other than the four handled shapes.
            default -> throw new NoWhenBranchMatchedException();
        };
        // The handler receives this helper together with the touch point; a null type, from the
        // oval grid with b false, yields no handler.
        return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
    }

    public final void setFrameSize(int width, int height) {
        // Writes the same min result fields as applyOptions, so whichever of the two runs last
        // decides them.
        this.minResultWidth = width;
        this.minResultHeight = height;
    }

    public final void setImageSize(int width, int height) {
        // Writes the same max result fields as applyOptions; the call made last wins.
        this.maxResultWidth = width;
        this.maxResultHeight = height;
    }

    public final void setCropRect(RectF rectF) {
        s81.f(rectF, "rect");
        // Values are copied into cropRect, so later changes to the caller's RectF have no effect
        // here.
        this.cropRect.set(rectF);
    }

    public final void applyOptions(j00 options) {
        s81.f(options, "options");
        // Overwrites both min window sizes and all four result limits, replacing anything set
        // earlier by setFrameSize or setImageSize.
        this.minWindowWidth = options.R;
        this.minWindowHeight = options.S;
        this.minResultWidth = options.T;
        this.minResultHeight = options.U;
        this.maxResultWidth = options.V;
        this.maxResultHeight = options.W;
    }
}
