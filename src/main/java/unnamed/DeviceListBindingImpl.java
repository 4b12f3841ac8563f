/*
 * Data-binding implementation for a device-list screen. The two-argument constructor maps the
 * inflated view tree into a 12-slot array, with the root in slot 0 and the views listed in
 * sViewsWithIds in slots 1 to 11, then passes the slots to the parent constructor. No expressions
 * are bound, so executeBindings only clears the dirty flags. setViewModel stores the view model
 * without scheduling a rebind, and field changes are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DeviceListBindingImpl extends DeviceListBinding  {

    /**
     * Maps each view id to its slot in the bindings array. The slots must match the casts in the
     * three-argument constructor: for example, device_list_view sits in slot 6, which is passed as
     * the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_status_bar, 1);
        sViewsWithIds.put(ResourceIds.startGuideline, 2);
        sViewsWithIds.put(ResourceIds.endGuideline, 3);
        sViewsWithIds.put(ResourceIds.img_back, 4);
        sViewsWithIds.put(ResourceIds.txt_title, 5);
        sViewsWithIds.put(ResourceIds.device_list_view, 6);
        sViewsWithIds.put(ResourceIds.device_reboot_all_area, 7);
        sViewsWithIds.put(ResourceIds.img_device_reboot_icon, 8);
        sViewsWithIds.put(ResourceIds.txt_device_reboot_content, 9);
        sViewsWithIds.put(ResourceIds.img_device_reboot_next, 10);
        sViewsWithIds.put(ResourceIds.txt_device_reset_all, 11);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root at index 0 plus the eleven views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public DeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags under the lock is all the work done here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. Value 2 is the only bit this class ever sets.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false means no change ever triggers a
        // rebind.
        return false;
    }

    /**
     * Starts with every bit set. The invalidateAll() call in the constructor then replaces it with 2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
