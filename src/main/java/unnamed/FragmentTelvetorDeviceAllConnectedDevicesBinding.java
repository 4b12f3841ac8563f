/*
 * Gives typed access to the back arrow, the search box and the list on the screen that shows every
 * connected device. The layout declares no variables, so the dirty flag is only set by the
 * constructor and cleared by the first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_telvetor_device_all_connected_devices: back arrow, search box and the list.
 */
public class FragmentTelvetorDeviceAllConnectedDevicesBinding extends ViewDataBinding {
    /**
     * Slot table: back arrow 1, search view 2, list 3. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final ImageView backButton;
    public final SearchView searchView;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1;

    public FragmentTelvetorDeviceAllConnectedDevicesBinding(DataBindingComponent component, View root) {
        // Four slots: the root plus the three ids above.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentTelvetorDeviceAllConnectedDevicesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.searchView = (SearchView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass once all three fields are assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since the layout declares none.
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
