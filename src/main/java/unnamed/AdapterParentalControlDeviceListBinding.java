/*
 * Data binding for one device row of a profile, with a check box, two texts and no variables.
 * mapBindings fills four slots, and the private constructor casts slots 1 to 3 to the fields and
 * clears the tag on slot 0. mDirtyFlags records whether a rebind is still due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_parental_control_device_list, one device of a profile (no variables).
 */
public class AdapterParentalControlDeviceListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_select, 1);
        sViewsWithIds.put(R.id.txt_device_name, 2);
        sViewsWithIds.put(R.id.txt_device_status, 3);
    }

    public final CheckBox selectCheckBox;
    public final TextView deviceName;
    public final TextView deviceStatus;
    /**
     * Stays -1 until invalidateAll sets it to 1 in the constructor; executeBindings then brings it
     * to 0.
     */
    private long mDirtyFlags = -1;

    public AdapterParentalControlDeviceListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private AdapterParentalControlDeviceListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.selectCheckBox = (CheckBox) bindings[1];
        this.deviceName = (TextView) bindings[2];
        this.deviceStatus = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because the layout declares no variables.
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
