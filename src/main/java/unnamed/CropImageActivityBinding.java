/*
 * View binding for a layout whose root is itself a CropImageView. inflate loads the layout and can
 * attach it to a parent, then bind casts the root and exposes that same view as both rootView and
 * cropImageView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.canhub.cropper.CropImageView;

public final class CropImageActivityBinding {
    public final CropImageView rootView;

    public final CropImageView cropImageView;

    public CropImageActivityBinding(CropImageView rootView1, CropImageView cropImageView1) {
        this.rootView = rootView1;
        this.cropImageView = cropImageView1;
    }

    public CropImageView getRoot() {
        return this.rootView;
    }

    public static CropImageActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CropImageActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so it can be added by hand below. Passing
        // attachToParent true therefore needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(LayoutIds.crop_image_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropImageActivityBinding bind(View rootView1) {
        if (rootView1 == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a CropImageView.
        CropImageView cropImageView1 = (CropImageView) rootView1;

        return new CropImageActivityBinding((CropImageView) rootView1, cropImageView1);
    }

}
