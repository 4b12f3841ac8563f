/*
 * Binds the add-device dialog's close and confirm controls and its two device lists, each with the
 * layout around it, without any data variables. mapBindings fills a 7-slot array: slot 0 is the
 * root and slots 1 to 6 are the views named in sViewsWithIds. The private constructor casts each
 * slot to its field. The dirty flag only tracks whether a rebind is pending, and executeBindings
 * just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telvetor.zyxelone.R;

/**
 * Binding of dialog_fragment_parental_control_add_device, the add-device dialog (no variables).
 */
public class DialogParentalControlAddDeviceBinding extends ViewDataBinding {
    /**
     * Keyed by view id; each value is the slot the view gets in the bindings array, and the
     * constructor below reads the slots by the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.txt_confirm, 2);
        sViewsWithIds.put(R.id.layout_available_devices, 3);
        sViewsWithIds.put(R.id.available_devices_recycler_view, 4);
        sViewsWithIds.put(R.id.layout_in_use_devices, 5);
        sViewsWithIds.put(R.id.in_use_devices_recycler_view, 6);
    }

    public final ImageView closeButton;
    public final TextView confirmButton;
    public final View availableDevicesLayout;
    public final RecyclerView availableDevicesRecyclerView;
    public final View inUseDevicesLayout;
    public final RecyclerView inUseDevicesRecyclerView;
    private long mDirtyFlags = -1;

    public DialogParentalControlAddDeviceBinding(DataBindingComponent component, View root) {
        // 7 is the root plus the six mapped views.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private DialogParentalControlAddDeviceBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(component, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        // The two wrapper layouts are cast only to View, so these fields work whatever container
        // class the layout uses.
        this.availableDevicesLayout = (View) bindings[3];
        this.availableDevicesRecyclerView = (RecyclerView) bindings[4];
        this.inUseDevicesLayout = (View) bindings[5];
        this.inUseDevicesRecyclerView = (RecyclerView) bindings[6];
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
        // Sets the one dirty bit. The constructor calls this, so hasPendingBindings stays true
        // until the first executeBindings.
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
