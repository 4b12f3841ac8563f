/*
 * Binds a loading-screen layout that has no variables and no observed fields. The constructor maps
 * five views into fields: root, status bar, content, title and a Lottie animation view. The
 * binding lifecycle only sets or clears a single dirty flag. setVariable rejects every variable
 * id, and onFieldChange ignores every change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingBindingImpl extends LoadingBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.layout_status_bar, 1);
        viewIndexes.put(R.id.layout_content, 2);
        viewIndexes.put(R.id.txt_title, 3);
        viewIndexes.put(R.id.img_loading, 4);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public LoadingBindingImpl(DataBindingComponent component, View view) {
        // Five slots: slot 0 is the root layout kept in rootLayout, and slots 1–4 come from
        // viewIndexes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexes));
    }


    public LoadingBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Zero observer slots, matching onFieldChange, which handles none.
        super(component, view, 0
                , (LottieAnimationView) objects[4]
                , (ConstraintLayout) objects[2]
                , (ConstraintLayout) objects[1]
                , (TextView) objects[3]
        );
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the flag and
        // hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks pending work; the requested rebind does nothing but clear it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
