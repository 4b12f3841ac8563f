/*
 * Filters camera preview sizes against a 320x240 floor. The feature object looked up at
 * construction decides whether filtering applies at all, and SIZE_COMPARATOR decides which sizes
 * count as large enough.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

// Drops sizes below the minimum preview size when the size filter feature is present and supported
public class PreviewSizeFilter {
    public static final Size MIN_PREVIEW_SIZE = new Size(320, 240);
    public static final Comparator<Size> SIZE_COMPARATOR = new SizeComparator();
    public final SizeFilterFeature sizeFilterFeature;

    public PreviewSizeFilter() {
        this.sizeFilterFeature = (SizeFilterFeature) ServiceLocator.get(SizeFilterFeature.class);
    }

    public Size[] filterPreviewSizes(Size[] sizes) {
        // With no feature or no support, the input array itself is returned, not a copy.
        if (sizeFilterFeature == null || !SizeFilterFeature.isSupported()) {
            return sizes;
        }

        List<Size> supportedSizes = new ArrayList<>();
        for (Size size : sizes) {
            int result = SIZE_COMPARATOR.compare(size, MIN_PREVIEW_SIZE);
            // Sizes that compare equal to 320x240 are kept, and the input order is preserved.
            if (result >= 0) {
                supportedSizes.add(size);
            }
        }
        return supportedSizes.toArray(new Size[0]);
    }
}
