/*
 * Wraps an ImageProxy and overrides the size it reports, using an explicit Size when one is given
 * and otherwise the wrapped image's own width and height. It also replaces the ImageInfo. The crop
 * rectangle is stored here, clamped to that reported size and guarded by lock, and getCropRect
 * falls back to the full frame when none is set.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class CroppedImageProxy extends ForwardingImageProxy {

    public final Object lock = new Object();

    public final int width;

    public final int height;

    public final ImageInfo imageMetadata;

    public Rect cropRect;

    public CroppedImageProxy(ImageProxy imageProxy, ImageInfo imageMetadata) {
        this(imageProxy, null, imageMetadata);
    }

    public CroppedImageProxy(ImageProxy imageProxy, Size size, ImageInfo imageMetadata) {
        super(imageProxy);
        if (size == null) {
            this.width = super.getWidth();
            this.height = super.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.imageMetadata = imageMetadata;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public ImageInfo getImageInfo() {
        return this.imageMetadata;
    }

    @Override
    public void setCropRect(Rect rect) {
        // Clamp the crop rectangle to the image bounds; an empty rectangle if they do not overlap.
        if (rect != null) {
            // Copied first because Rect.intersect changes its receiver, which leaves the caller's
            // rect untouched. For example, (80, 40, 120, 60) on a 100x50 image becomes (80, 40,
            // 100, 50).
            Rect clampedRect = new Rect(rect);
            if (!clampedRect.intersect(0, 0, getWidth(), getHeight())) {
                clampedRect.setEmpty();
            }
            rect = clampedRect;
        }
        synchronized (this.lock) {
            this.cropRect = rect;
        }
    }

    @Override
    public Rect getCropRect() {
        synchronized (this.lock) {
            if (this.cropRect == null) {
                return new Rect(0, 0, getWidth(), getHeight());
            }
            // Returns a copy, so callers cannot alter the stored rectangle.
            return new Rect(this.cropRect);
        }
    }
}
