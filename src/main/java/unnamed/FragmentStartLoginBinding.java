/*
 * Binds the start-login screen, whose only mapped child is a Lottie loading animation, and holds a
 * StartLoginViewModel variable. Setting the variable raises a dirty bit and queues a pass.
 * executeBindings reads neither the model nor the view, so the pass only resets the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.install.StartLoginViewModel;

/**
 * Binding of fragment_start_login: the loading animation, with StartLoginViewModel as viewModel
 * (no view reads it).
 */
public class FragmentStartLoginBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lottie_loading, 1);
    }

    public final LottieAnimationView lottieLoading;
    /**
     * Private, so other code reaches the model only through getViewModel. No binding expression
     * reads it.
     */
    private StartLoginViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentStartLoginBinding(DataBindingComponent component, View root) {
        // Two slots: the root and the animation view.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentStartLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.lottieLoading = (LottieAnimationView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(StartLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the variable as changed. ORing keeps any pending invalidateAll bit, so
            // setting the model before the first pass leaves the flags at 2 | 1 = 3.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public StartLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((StartLoginViewModel) variable);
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
            // This is an assignment, not an OR, so it replaces any bit set by setViewModel. The
            // flags stay at 2 until executeBindings clears them.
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
            // Clears every bit at once; nothing else is done because no view depends on the model.
            mDirtyFlags = 0;
        }
    }
}
