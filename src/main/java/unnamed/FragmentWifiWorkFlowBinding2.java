/*
 * Binds the Wi-Fi work-flow layout's one loading animation and holds a view model that no
 * expression reads. mapBindings fills a two-slot array (root in slot 0, animation in slot 1), and
 * the constructor registers the binding on the root and schedules a first rebind. setVariable
 * routes the viewModel id to setViewModel, which stores the model and fires a property-change
 * notice but marks nothing dirty, so executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_wifi_work_flow: the loading animation shown while the Wi-Fi step runs, with
 * the activity's ManualSetupStateViewModel as viewModel (no view reads it).
 */
public class FragmentWifiWorkFlowBinding2 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_animation, 1);
    }

    public final LottieAnimationView loadingAnimation;
    public ManualSetupStateViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentWifiWorkFlowBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentWifiWorkFlowBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.loadingAnimation = (LottieAnimationView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ManualSetupStateViewModel viewModel) {
        this.mViewModel = viewModel;
        // Notifies registered property callbacks only; no dirty bit is set and no rebind is
        // requested here.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value of another type under this id throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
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
            mDirtyFlags = 1L;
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
