/*
 * Finds the loading animation view in its layout and keeps it as a typed field, and stores a
 * lifecycle owner given by the screen. setOwner and invalidateAll each raise a dirty bit and
 * request a rebind. executeBindings only clears the flags, as nothing in the layout is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_setup_finish: the loader shown before the signal analysis; owner is the
 * lifecycle owner the layout names.
 */
public class FragmentSetupFinishBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_loader, 1);
    }

    public final LottieAnimationView ivLoader;
    /**
     * Kept only to be returned by getOwner; no pass reads it.
     */
    private LifecycleOwner mOwner;
    private long mDirtyFlags = -1;

    public FragmentSetupFinishBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentSetupFinishBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.ivLoader = (LottieAnimationView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * setVariable refuses every id, so this setter is the only way the owner gets in.
     */
    public void setOwner(LifecycleOwner owner) {
        this.mOwner = owner;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public LifecycleOwner getOwner() {
        return mOwner;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 comes from invalidateAll and bit 1 from setOwner; hasPendingBindings only
            // cares that the flags are nonzero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
