/*
 * Shows the view model's model name in a text view and holds the button below it. setVm stores the
 * view model, raises bit 2 and requests a rebind. A change in the watched name raises bit 1, and
 * invalidateAll sets bit 4. executeBindings takes and clears the flags; if any of those bits was
 * set, it re-registers the name field in slot 0 and copies its text into the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_setup_5g_network: the model name (vm.modelName) and the button that leads
 * on to the install tips.
 */
public class FragmentSetup5gNetworkBinding extends ViewDataBinding {
    /**
     * The text view gets slot 1 through its binding tag; only the button needs an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_normal_text_top, 2);
    }

    public final TextView txtModelName;
    public final Button btnNormalTextTop;
    public PlacementTipsStateViewModel mVm;
    private long mDirtyFlags = -1;

    public FragmentSetup5gNetworkBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentSetup5gNetworkBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        this.txtModelName = (TextView) bindings[1];
        this.txtModelName.setTag(null);
        this.btnNormalTextTop = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PlacementTipsStateViewModel getVm() {
        return mVm;
    }

    public void setVm(PlacementTipsStateViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // The change is announced under BR.viewModel, the same id setVariable accepts for this
        // variable.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setVm((PlacementTipsStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that lands during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelName = mVm != null ? mVm.getModelName() : null;
        // Mask 7 covers bits 1, 2 and 4. After setVm the flags are 2, and 2 & 7 = 2, so the text
        // is rebound.
        if ((dirtyFlags & 7) != 0) {
            updateRegistration(0, modelName);
            // A missing view model or field sets the text to null, which a TextView shows as
            // empty.
            txtModelName.setText(modelName != null ? modelName.get() : null);
        }
    }
}
