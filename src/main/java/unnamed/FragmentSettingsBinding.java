/*
 * Links a settings screen to its view model. The EasyMesh switch mirrors an observable boolean,
 * and six row layouts plus a back button are kept as typed references. Setting the view model,
 * calling invalidateAll or a change in the watched field each raises a dirty bit and requests a
 * rebind. Each executeBindings clears all bits, fetches the field, registers it in observer slot 0
 * and sets the switch from its value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.SettingsViewModel;

/**
 * Binding of fragment_settings: its rows, the EasyMesh switch (checked bound to
 * viewModel.easyMeshChecked) and the viewModel variable.
 */
public class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * The switch takes slot 1 through its binding tag, so this table starts at 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.lay_mobile_data, 3);
        sViewsWithIds.put(R.id.lay_change_password, 4);
        sViewsWithIds.put(R.id.lay_change_language, 5);
        sViewsWithIds.put(R.id.lay_no_action, 6);
        sViewsWithIds.put(R.id.lay_loading_wifi, 7);
        sViewsWithIds.put(R.id.lay_ethernet_wan, 8);
    }

    public final ImageView btnBack;
    public final LinearLayout layMobileData;
    public final LinearLayout layChangePassword;
    public final LinearLayout layChangeLanguage;
    public final LinearLayout layNoAction;
    public final LinearLayout layLoadingWifi;
    public final LinearLayout layEthernetWan;
    public final SwitchCompat switchEasyMesh;
    public SettingsViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentSettingsBinding(DataBindingComponent component, View root) {
        // Nine slots: the root, the switch and the seven tabled views, indices 0 to 8.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observer slot, used by the EasyMesh field.
        super(component, root, 1);
        this.switchEasyMesh = (SwitchCompat) bindings[1];
        this.btnBack = (ImageView) bindings[2];
        this.layMobileData = (LinearLayout) bindings[3];
        this.layChangePassword = (LinearLayout) bindings[4];
        this.layChangeLanguage = (LinearLayout) bindings[5];
        this.layNoAction = (LinearLayout) bindings[6];
        this.layLoadingWifi = (LinearLayout) bindings[7];
        this.layEthernetWan = (LinearLayout) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Clears the switch's binding tag now that the reference is held.
        this.switchEasyMesh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model; bit 1 is left for field changes and bit 4 for
            // invalidateAll.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so other ids are ignored; returning true lets the base
        // class schedule the rebind.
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
        SettingsViewModel viewModel = mViewModel;
        ObservableField<Boolean> checked = viewModel != null ? viewModel.getEasyMeshChecked() : null;
        // Re-registering on every pass moves the listener to whichever field the current view
        // model holds, or drops it when there is none.
        updateRegistration(0, checked);
        // A view model whose field holds null gives safeUnbox(null), which is false, so the switch
        // appears off; a field holding true checks it.
        CompoundButtonBindingAdapter.setChecked(switchEasyMesh, safeUnbox(checked != null ? checked.get() : null));
    }
}
