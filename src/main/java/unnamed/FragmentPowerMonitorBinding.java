/*
 * Shows an observable boolean from the attached view model in the power-saving switch and keeps
 * typed references to the back and save buttons. Three dirty bits feed one pass: 1 when the
 * observed field changes, 2 when a view model is set and 4 from invalidateAll. executeBindings
 * clears them, reads the field and re-registers it in observer slot 0, so later changes come back
 * through onFieldChange. It then pushes the value into the switch.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.PowerMonitorViewModel;

/**
 * Binding of fragment_power_monitor: the back and save buttons, the power-saving switch (display
 * only, checked bound to viewModel.enabled) and the viewModel variable.
 */
public class FragmentPowerMonitorBinding extends ViewDataBinding {
    /**
     * Only the buttons are listed; the switch in slot 1 has no id entry and is found by
     * mapBindings through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
    }

    public final ImageView btnBack;
    public final Button btnSave;
    public final SwitchCompat switchPowerSaving;
    public PowerMonitorViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentPowerMonitorBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentPowerMonitorBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        this.switchPowerSaving = (SwitchCompat) bindings[1];
        this.btnBack = (ImageView) bindings[2];
        this.btnSave = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Clears the switch's binding tag once its reference is held.
        this.switchPowerSaving.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(PowerMonitorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Tells listeners on this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public PowerMonitorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PowerMonitorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observer; returning true makes the base class schedule a
        // rebind.
        if (localFieldId != 0) return false;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PowerMonitorViewModel viewModel = mViewModel;
        ObservableField<Boolean> checked = viewModel != null ? viewModel.getEnabled() : null;
        // Registering in slot 0 replaces any field watched before, so swapping view models stops
        // updates from the old one.
        updateRegistration(0, checked);
        // With no view model, or a field holding null, safeUnbox turns the null into false, so the
        // switch shows unchecked.
        CompoundButtonBindingAdapter.setChecked(switchPowerSaving, safeUnbox(checked != null ? checked.get() : null));
    }
}
