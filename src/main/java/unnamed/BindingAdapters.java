package unnamed;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/**
 * The app's binding adapters, which the bindings call for their image attributes.
 */
public class BindingAdapters {
    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("visibility")
    public static void setVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }
}
