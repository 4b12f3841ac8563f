/*
 * Fills the rename screen's name field from the view model's observable deviceName. The view
 * references live in the parent binding class, which this class fills through its constructor.
 * This class tracks the dirty bits and registers a listener on deviceName under local id 0 on each
 * pass, so a new device record triggers another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo;
import com.telvetor.zyxelone.viewModel.devices.DeviceRenameViewModel;

/**
 * Binding of fragment_device_rename, as the binding compiler generates it: name_input shows
 * viewModel.deviceName (its current host name, or its host name when that is empty). Dirty bits:
 * 0x1 deviceName changed, 0x2 viewModel replaced, 0x4 everything.
 */
public class FragmentDeviceRenameBinding extends DeviceRenameBinding {
    /**
     * Nine unbound views are found by id in slots 2 to 10. The name field, which carries the
     * expression, is slot 1 via its tag, and the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.layout_device_name, 3);
        sViewsWithIds.put(R.id.layout_status_bar, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.txt_cancel, 6);
        sViewsWithIds.put(R.id.txt_device_name, 7);
        sViewsWithIds.put(R.id.name_input_layout, 8);
        sViewsWithIds.put(R.id.txt_save, 9);
        sViewsWithIds.put(R.id.txt_title, 10);
    }

    private long mDirtyFlags = -1;

    public FragmentDeviceRenameBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private FragmentDeviceRenameBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed field. Each array slot is cast to the view type the parent constructor
        // expects, so a layout change to any of these ids must keep those types.
        super(component, root, 1, (Guideline) bindings[2], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[4], (Guideline) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextInputEditText) bindings[1], (TextInputLayout) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DeviceRenameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((DeviceRenameViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Counts a notice only from field 0, and only for a whole-object change, the kind
        // ObservableField.set sends.
        if (localFieldId != 0 || fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Returns early when none of the three bits is set, leaving the registration and the text
        // as they were.
        if ((dirtyFlags & 7L) == 0) return;
        ObservableField<EndDeviceInfo> deviceName = viewModel != null ? viewModel.getDeviceName() : null;
        // Re-registering moves the listener to the current model's field, or drops it when there
        // is no model.
        updateRegistration(0, deviceName);
        EndDeviceInfo info = deviceName != null ? deviceName.get() : null;
        String name = null;
        if (info != null) {
            // Example: a current host name of "" and a host name of "cam-1" shows "cam-1"; a
            // non-empty current host name is shown whatever the host name is.
            name = info.getCurrentHostName().isEmpty() ? info.getHostName() : info.getCurrentHostName();
        }
        // setText leaves the field alone when the text is unchanged, which keeps the user's cursor
        // in place. A null name clears the field.
        TextViewBindingAdapter.setText(this.nameInput, name);
    }
}
