/*
 * Exposes the loading animation of the extender finish-setup layout as a typed field and binds no
 * variables. mapBindings returns a two-slot array, root then animation, which the constructor
 * unpacks. A single dirty flag under the object's monitor is the only state a pass changes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_finish_setup: the loading animation (no variables).
 */
public class FragmentExtenderFinishSetupBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The animation is the only mapped view, at slot 1.
        sViewsWithIds.put(R.id.loading_animation, 1);
    }

    public final LottieAnimationView loadingAnimation;
    /**
     * -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentExtenderFinishSetupBinding(DataBindingComponent component, View root) {
        // 2 slots: the root and the animation.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentExtenderFinishSetupBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // The view under this id must be a LottieAnimationView, or the cast throws.
        this.loadingAnimation = (LottieAnimationView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
