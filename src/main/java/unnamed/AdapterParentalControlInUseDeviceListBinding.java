/*
 * Data binding for one row of a device already in a profile: two texts, no variables and no
 * observed fields. The public constructor asks mapBindings for three slots, and the private one
 * copies slots 1 and 2 into the fields. The dirty-flag methods run an empty bind cycle.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_parental_control_in_use_device_list, one device already in a profile (no variables).
 */
public class AdapterParentalControlInUseDeviceListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is txt_device_name and slot 2 is txt_device_status. Slot 0 is kept for the tagged
        // view, which gives the count of 3.
        sViewsWithIds.put(R.id.txt_device_name, 1);
        sViewsWithIds.put(R.id.txt_device_status, 2);
    }

    public final TextView deviceName;
    public final TextView deviceStatus;
    private long mDirtyFlags = -1;

    public AdapterParentalControlInUseDeviceListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private AdapterParentalControlInUseDeviceListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.deviceName = (TextView) bindings[1];
        this.deviceStatus = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first, empty execution.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Clearing the flag is the whole bind, since no view takes a value from an expression.
            mDirtyFlags = 0;
        }
    }
}
