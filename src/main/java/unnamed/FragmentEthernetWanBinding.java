/*
 * Binds the Ethernet WAN layout: it exposes the back button and WAN switch and keeps the switch's
 * checked state in step with the view model's ethernetEnabled field. setViewModel or setVariable
 * stores the model and sets a dirty bit. When the scheduled executeBindings runs, it reads the
 * field, registers it under local field 0 and pushes its value into the switch. Later writes to
 * that field come back through onFieldChange, which marks the binding dirty again, so the switch
 * follows the field.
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
import com.telvetor.zyxelone.viewModel.more.EthernetWanViewModel;

/**
 * Binding of fragment_ethernet_wan: the back button, the WAN switch (checked bound to
 * viewModel.ethernetEnabled) and the viewModel variable.
 */
public class FragmentEthernetWanBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the back button is listed. The switch has a bound attribute, so mapBindings finds
        // it by its binding tag and places it in slot 1.
        sViewsWithIds.put(R.id.back_button, 2);
    }

    public final ImageView backButton;
    public final SwitchCompat wanSwitch;
    public EthernetWanViewModel mViewModel;
    /**
     * Bit 1 means the ethernetEnabled field changed, bit 2 means the view model was replaced and
     * bit 4 means full invalidation.
     */
    private long mDirtyFlags = -1;

    public FragmentEthernetWanBinding(DataBindingComponent component, View root) {
        // 3 slots: the root, the switch and the back button.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentEthernetWanBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 local observable field: slot 0, which holds the ethernetEnabled ObservableField.
        super(component, root, 1);
        this.wanSwitch = (SwitchCompat) bindings[1];
        this.backButton = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to locate the switch.
        this.wanSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(EthernetWanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: a clean flag of 0 becomes 2, so hasPendingBindings turns true until the
            // next pass.
            mDirtyFlags |= 2;
        }
        // Notifies property listeners on this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public EthernetWanViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A value that is not an EthernetWanViewModel makes this cast throw.
            setViewModel((EthernetWanViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field, so any other id is ignored.
        if (localFieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Returning true tells the base class to schedule a rebind.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies above both tracked bits and stands for everything dirty.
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
        // Reads the model once so the whole pass uses the same reference.
        EthernetWanViewModel viewModel = mViewModel;
        ObservableField<Boolean> checked = viewModel != null ? viewModel.getEthernetEnabled() : null;
        // Moves the listener from any previously registered field to this one, or drops it when
        // this one is null.
        updateRegistration(0, checked);
        // Runs on every pass whatever the bits are. safeUnbox turns a missing model, a missing
        // field or a null value into false, which leaves the switch unchecked.
        CompoundButtonBindingAdapter.setChecked(wanSwitch, safeUnbox(checked != null ? checked.get() : null));
    }
}
