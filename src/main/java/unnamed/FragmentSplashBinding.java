/*
 * Binds the splash layout, which maps no child views, and holds a SplashViewModel variable that
 * executeBindings never reads.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.viewModel.SplashViewModel;

/**
 * Binding of fragment_splash: the logo, and the viewModel variable (no expression reads it).
 */
public class FragmentSplashBinding extends ViewDataBinding {
    public SplashViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentSplashBinding(DataBindingComponent component, View root) {
        // No slot table: only the root is mapped, into slot 0 of a one-element array.
        this(component, root, mapBindings(component, root, 1, null, null));
    }

    private FragmentSplashBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SplashViewModel viewModel) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mViewModel = viewModel;
    }

    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; executeBindings resets it to 0.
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
