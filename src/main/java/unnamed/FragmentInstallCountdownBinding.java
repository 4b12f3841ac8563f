/*
 * Holds the loading animation and countdown text of its layout and carries a
 * ManualSetupStateViewModel that no binding expression reads. The model arrives through
 * setVariable with BR.viewModel, through setViewModel, or through setShareUseCase. Each path
 * stores the model, sets dirty bit 1, notifies BR.viewModel listeners and requests a rebind, yet
 * executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_install_countdown: the loading animation and the countdown text, with the
 * activity's ManualSetupStateViewModel as viewModel (no view reads it).
 */
public class FragmentInstallCountdownBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_animation, 1);
        sViewsWithIds.put(R.id.countdown_view, 2);
    }

    public final LottieAnimationView loadingAnimation;
    public final TextView countdownView;
    /**
     * Public, and null until one of the setters runs.
     */
    public ManualSetupStateViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentInstallCountdownBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentInstallCountdownBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.loadingAnimation = (LottieAnimationView) bindings[1];
        this.countdownView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ManualSetupStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs in bit 1 so that a full-rebind bit already set by invalidateAll stays pending.
            mDirtyFlags |= 1;
        }
        // Lets listeners registered for BR.viewModel on this binding see the new value.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A value of another type under BR.viewModel throws ClassCastException here. Any other
            // id returns false, which tells the caller the variable is not part of this layout.
            setViewModel((ManualSetupStateViewModel) variable);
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
            // The full-rebind value is 2, separate from the view-model bit 1. Either one makes
            // hasPendingBindings true.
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

    /** InstallCountdownFragment's name for the countdown text (the same view as countdownView). */
    public TextView getTextViewSecond() {
        return countdownView;
    }

    /** InstallCountdownFragment's name for the view model variable. */
    public ManualSetupStateViewModel getShareUseCase() {
        return mViewModel;
    }

    /**
     * Routes to setViewModel, so it has the same dirty-flag, notify and rebind effects.
     */
    public void setShareUseCase(ManualSetupStateViewModel shareUseCase) {
        setViewModel(shareUseCase);
    }
}
