/*
 * Binds one device row that has no variables: its layout, image, host name, signal area with icon
 * and band text, and status icon. The constructor fills fields from an 8-slot array keyed by view
 * id. The dirty-flag methods then track whether a pass is pending, and a pass only clears the
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_telvetor_device_list: one own device (image, name, signal or status icon).
 */
public class AdapterTelvetorDeviceListBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 follow the order of the puts below, and each cast in the constructor must match
     * the type of the view at that id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_linear_layout, 1);
        sViewsWithIds.put(R.id.device_image, 2);
        sViewsWithIds.put(R.id.host_name_text, 3);
        sViewsWithIds.put(R.id.signal_layout, 4);
        sViewsWithIds.put(R.id.signal_icon, 5);
        sViewsWithIds.put(R.id.band_text, 6);
        sViewsWithIds.put(R.id.status_icon, 7);
    }

    public final LinearLayout contentLinearLayout;
    public final ImageView deviceImage;
    public final TextView hostNameText;
    public final LinearLayout signalLayout;
    public final ImageView signalIcon;
    public final TextView bandText;
    public final ImageView statusIcon;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public AdapterTelvetorDeviceListBinding(DataBindingComponent component, View root) {
        // Asks for 8 slots: the root at 0 and the seven ids at 1 to 7.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private AdapterTelvetorDeviceListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.contentLinearLayout = (LinearLayout) bindings[1];
        this.deviceImage = (ImageView) bindings[2];
        this.hostNameText = (TextView) bindings[3];
        this.signalLayout = (LinearLayout) bindings[4];
        this.signalIcon = (ImageView) bindings[5];
        this.bandText = (TextView) bindings[6];
        this.statusIcon = (ImageView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the pass it requests finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no variable by id, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass was requested and has not yet run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no views to fill, so clearing the flag completes it.
            mDirtyFlags = 0;
        }
    }
}
