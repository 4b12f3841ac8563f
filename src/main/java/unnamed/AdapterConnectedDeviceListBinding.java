/*
 * Data binding for one connected-device row that has no variables or observed fields, so it only
 * finds views and tracks a dirty flag. The public constructor runs mapBindings over the row, and
 * the private one takes the views from the resulting array. invalidateAll, executeBindings and
 * hasPendingBindings all share mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_connected_device_list: a connected device's name and the divider under it.
 */
public class AdapterConnectedDeviceListBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills. The 3 slots requested are slot
     * 0 for the view that carries the layout tag, plus slots 1 and 2 set here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_device_name, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
    }

    public final TextView txtDeviceName;
    public final View viewDivider;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public AdapterConnectedDeviceListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private AdapterConnectedDeviceListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.txtDeviceName = (TextView) bindings[1];
        this.viewDivider = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
