/*
 * Fills the rename box with the name of the device held in the view model's selectedDevice
 * observable, and refills it whenever that observable changes. setViewModel queues a pass.
 * executeBindings registers the observable as local field 0, reads the device, and writes its
 * current host name, or its host name when the current one is empty. Changes to the observable
 * return through onFieldChange, which raises a dirty bit and lets the base class schedule the next
 * pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceRenameViewModel;

/**
 * Binding of fragment_telvetor_device_rename: back arrow, the name box (filled with the selected device's name from viewModel.selectedDevice) and Save.
 */
public class FragmentTelvetorDeviceRenameBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.name_input_layout, 2);
        sViewsWithIds.put(R.id.name_edit_text, 3);
        sViewsWithIds.put(R.id.save_button, 4);
    }

    public final ImageView backButton;
    public final TextInputLayout nameInputLayout;
    public final TextInputEditText nameEditText;
    public final Button saveButton;
    /**
     * Read on every pass. Replacing it through setViewModel moves the registration to the new
     * model's observable on the next pass.
     */
    protected TelvetorDeviceRenameViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentTelvetorDeviceRenameBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentTelvetorDeviceRenameBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field: slot 0 tracks the selectedDevice observable.
        super(component, root, 1);
        this.backButton = (ImageView) bindings[1];
        this.nameInputLayout = (TextInputLayout) bindings[2];
        this.nameEditText = (TextInputEditText) bindings[3];
        this.saveButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(TelvetorDeviceRenameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new model. Bit 1 comes from invalidateAll and onFieldChange. Any set
            // bit leads to a full reread.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public TelvetorDeviceRenameViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((TelvetorDeviceRenameViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts only to BR._all, which is sent when the whole selected device is replaced through
        // set. Other field ids are ignored and return false.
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
        ObservableField<TelvetorDeviceInfo> selected = mViewModel != null ? mViewModel.getSelectedDevice() : null;
        // Registering null drops the previous observer, so a cleared model stops refreshing the
        // text.
        updateRegistration(0, selected);
        TelvetorDeviceInfo device = selected != null ? selected.get() : null;
        // If there is no model, no observable or no device, the text box is left as it is, keeping
        // whatever the user typed.
        if (device != null) {
            // Example: an empty current host name and a host name of "Router" gives "Router"; a
            // current host name of "Office AP" gives "Office AP" whatever the host name is. Each
            // pass overwrites the box, so a new selected device replaces unsaved edits.
            TextViewBindingAdapter.setText(this.nameEditText,
                    device.getCurrentHostName().isEmpty() ? device.getHostName() : device.getCurrentHostName());
        }
    }
}
