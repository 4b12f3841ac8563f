/*
 * Binds one share-Wi-Fi row that has no variables. The constructor fetches the SSID and password
 * text views by id into fields, tags the root, and marks one pass pending. The dirty-flag methods
 * then only record whether that pass has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_share_wifi_list: one row of the share-Wi-Fi list, its SSID and password.
 */
public class AdapterShareWifiListBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_wifi_name, 1);
        sViewsWithIds.put(R.id.txt_wifi_pwd, 2);
    }

    public final TextView txtWifiName;
    public final TextView txtWifiPwd;
    private long mDirtyFlags = -1;

    public AdapterShareWifiListBinding(DataBindingComponent component, View root) {
        // Asks for 3 slots: the root plus the two ids above. The count must exceed the largest
        // slot number put in sViewsWithIds.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private AdapterShareWifiListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.txtWifiName = (TextView) bindings[1];
        this.txtWifiPwd = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from the
        // view.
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
            // Setting the flag to 1 marks one pending pass. requestRebind then schedules
            // executeBindings, which clears the flag back to 0, and hasPendingBindings reports
            // false from then on.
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
