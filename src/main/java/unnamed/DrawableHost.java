/*
 * Interface for types that accept a Drawable, either to apply it or to replace the current one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void applyDrawable(Drawable drawable);

    void replaceDrawable(Drawable drawable);
}
