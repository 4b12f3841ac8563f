/*
 * Shows the Wi-Fi password from the view model's observable wifiPassword field and exposes the
 * copy and settings buttons. executeBindings registers a listener on that field under local id 0,
 * so a new password sets bit 0x1 and triggers a pass. setViewModel sets 0x2 and invalidateAll sets
 * 0x4. The shareUseCase holder is set and read only through its own accessors, not through
 * setVariable.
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
import com.telvetor.zyxelone.viewModel.install.ConnectWiFiNetworkViewModel;

/**
 * Binding of fragment_connect_wifi_network: the Wi-Fi password (viewModel.wifiPassword), the copy
 * and Wi-Fi settings buttons, and the activity's ManualSetupStateViewModel as shareUseCase.
 */
public class FragmentConnectWifiNetworkBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the unbound buttons are mapped by id. The password text sits in slot 1, found by
        // its binding tag.
        sViewsWithIds.put(R.id.copy, 2);
        sViewsWithIds.put(R.id.settings, 3);
    }

    public final TextView txtPassword;
    public final Button copy;
    public final Button settings;
    public ConnectWiFiNetworkViewModel mViewModel;
    public ManualSetupStateViewModel mShareUseCase;
    private long mDirtyFlags = -1;

    public FragmentConnectWifiNetworkBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentConnectWifiNetworkBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed field, the password, at local id 0.
        super(component, root, 1);
        this.txtPassword = (TextView) bindings[1];
        // Clears the tag that was used to locate the text view for binding.
        this.txtPassword.setTag(null);
        this.copy = (Button) bindings[2];
        this.settings = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ConnectWiFiNetworkViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ConnectWiFiNetworkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public ManualSetupStateViewModel getShareUseCase() {
        return mShareUseCase;
    }

    public void setShareUseCase(ManualSetupStateViewModel shareUseCase) {
        // Stores the reference without setting a dirty bit or scheduling a pass.
        this.mShareUseCase = shareUseCase;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ConnectWiFiNetworkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any notice from local field 0 counts, whatever property id it names.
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
            // 0x4 stands for everything; assigning it replaces any earlier bits.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> wifiPassword = mViewModel != null ? mViewModel.getWifiPassword() : null;
        // Mask 7 covers all three bits, so any recorded change rebinds the text. The field is
        // re-registered each time, which moves the listener to a new view model's field.
        if ((dirtyFlags & 7) != 0) {
            updateRegistration(0, wifiPassword);
            // A missing view model or an unset password gives null, which the text view shows as
            // empty.
            txtPassword.setText(wifiPassword != null ? wifiPassword.get() : null);
        }
    }
}
