/*
 * Exposes the device list screen's back arrow, two type buttons, search box and recycler view, and
 * holds a view model that no expression uses. All five views are found by id, and nothing here
 * attaches listeners or data to them. A binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.devices.DeviceListViewModel;

/**
 * Binding of fragment_device_list: the back arrow, the LAN / Wi-Fi switch, the search box and the
 * list (the viewModel variable has no expression in the layout).
 */
public class FragmentDeviceListBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root and these five views take slots 1 to 5, so mapBindings gets six.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_arrow_image_view, 1);
        sViewsWithIds.put(R.id.device_type_lan, 2);
        sViewsWithIds.put(R.id.device_type_wifi, 3);
        sViewsWithIds.put(R.id.search_edit_text, 4);
        sViewsWithIds.put(R.id.device_recycler_view, 5);
    }

    public final ImageView backArrowImageView;
    public final MaterialButton deviceTypeLan;
    public final MaterialButton deviceTypeWifi;
    public final EditText searchEditText;
    public final RecyclerView deviceRecyclerView;
    /**
     * Protected field, read back by getViewModel; no view depends on it.
     */
    protected DeviceListViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentDeviceListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentDeviceListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields: the search box and list are not tied to observable data here.
        super(component, root, 0);
        this.backArrowImageView = (ImageView) bindings[1];
        this.deviceTypeLan = (MaterialButton) bindings[2];
        this.deviceTypeWifi = (MaterialButton) bindings[3];
        this.searchEditText = (EditText) bindings[4];
        this.deviceRecyclerView = (RecyclerView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(DeviceListViewModel viewModel) {
        // Stores the reference only; no pass is requested because nothing would change.
        this.mViewModel = viewModel;
    }

    public DeviceListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Non-matching ids return false. A wrong object type for viewModel throws
        // ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((DeviceListViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks everything; hasPendingBindings reports true until executeBindings
            // clears it.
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
        // Runs on the scheduled pass; with no expressions, clearing the flag is all it does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
