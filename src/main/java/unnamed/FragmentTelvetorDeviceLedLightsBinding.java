/*
 * Keeps the LED switch's checked state in step with the view model's ledEnabled observable.
 * setViewModel stores the model and queues a pass. executeBindings then looks up ledEnabled,
 * registers it as local field 0 and copies its value into the switch. Later changes to that
 * observable come back through onFieldChange, which marks the binding dirty so that the base class
 * runs another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceLedLightsViewModel;

/**
 * Binding of fragment_telvetor_device_led_lights: back arrow and the LED switch (checked = viewModel.ledEnabled).
 */
public class FragmentTelvetorDeviceLedLightsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.led_switch, 2);
    }

    public final ImageView backButton;
    public final SwitchCompat ledSwitch;
    /**
     * Read by executeBindings on each pass. While it is null, the switch is left untouched.
     */
    protected TelvetorDeviceLedLightsViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentTelvetorDeviceLedLightsBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentTelvetorDeviceLedLightsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field: slot 0 holds the ledEnabled observable that executeBindings registers.
        super(component, root, 1);
        this.backButton = (ImageView) bindings[1];
        this.ledSwitch = (SwitchCompat) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(TelvetorDeviceLedLightsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 records a new model, while invalidateAll and onFieldChange use bit 1.
            // executeBindings rereads everything whichever bit is set.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public TelvetorDeviceLedLightsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((TelvetorDeviceLedLightsViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications count; BR._all is the id that ObservableField.set
        // reports. Returning true makes the base class request a rebind.
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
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
        ObservableField<Boolean> enabled = mViewModel != null ? mViewModel.getLedEnabled() : null;
        // Replaces the observer left by the previous pass. A new model swaps the registration on
        // slot 0 and a null one drops it, so a stale observable no longer triggers passes.
        updateRegistration(0, enabled);
        if (enabled != null) {
            // safeUnbox turns a null Boolean into false, so a field that was never set shows the
            // switch off. If enabled itself is null, the switch keeps its current state.
            CompoundButtonBindingAdapter.setChecked(this.ledSwitch, ViewDataBinding.safeUnbox(enabled.get()));
        }
    }
}
