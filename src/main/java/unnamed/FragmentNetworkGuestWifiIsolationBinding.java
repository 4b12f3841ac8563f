/*
 * Drives the guest Wi-Fi isolation switch from the view model's guestIsolationEnabled field.
 * setViewModel, a change to that field and invalidateAll each set a dirty bit and schedule a
 * rebind. executeBindings then re-reads the field, registers it as observed slot 0 and sets the
 * switch's checked state. The binding only pushes the value to the switch and installs no listener
 * that writes toggles back.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.network.NetworkGuestWiFiIsolationViewModel;

/**
 * Binding of fragment_network_guest_wifi_isolation: the back button and the isolation switch,
 * whose checked state follows viewModel.guestIsolationEnabled.
 */
public class FragmentNetworkGuestWifiIsolationBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the back button is looked up by id, in slot 2. The switch in slot 1 is found by its
        // binding tag, which the constructor clears.
        sViewsWithIds.put(R.id.back_button, 2);
    }

    public final ImageView backButton;
    public final Switch isolationSwitch;
    private NetworkGuestWiFiIsolationViewModel mViewModel;
    // bit 0: guestIsolationEnabled, bit 1: viewModel, bit 2: invalidateAll
    private long mDirtyFlags = -1;

    public FragmentNetworkGuestWifiIsolationBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentNetworkGuestWifiIsolationBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, 0, for guestIsolationEnabled.
        super(component, root, 1);
        this.backButton = (ImageView) bindings[2];
        this.isolationSwitch = (Switch) bindings[1];
        this.isolationSwitch.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(NetworkGuestWiFiIsolationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public NetworkGuestWiFiIsolationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NetworkGuestWiFiIsolationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts only to slot 0 notified with BR._all, the id ObservableField.set reports.
        // Returning true makes the base class schedule the rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 matches any of the three bits, so every pass with a flag set recomputes the switch.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> enabled = mViewModel == null ? null : mViewModel.getGuestIsolationEnabled();
            // With no view model this passes null, which unregisters the field slot 0 observed
            // before. An old view model then no longer triggers rebinds.
            updateRegistration(0, enabled);
            // safeUnbox turns a null Boolean into false, so having no view model or an unset field
            // leaves the switch unchecked.
            CompoundButtonBindingAdapter.setChecked(isolationSwitch, safeUnbox(enabled == null ? null : enabled.get()));
        }
    }
}
