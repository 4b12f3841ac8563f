/*
 * Data binding for a layout whose root sits in slot 0 and whose thirteen named views fill slots
 * 1–13 through sViewsWithIds and ViewDataBinding.mapBindings. The second constructor casts each
 * slot to its view type in the superclass's parameter order. With no variables and no observed
 * fields, the only state is mDirtyFlags: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignalResultBinding extends AbstractSignalResultBinding {

    /**
     * Filled once in the static block; the value for each id is that view's index in the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_status_bar, 1);
        sViewsWithIds.put(ResourceIds.img_signal_result_close, 2);
        sViewsWithIds.put(ResourceIds.layout_content, 3);
        sViewsWithIds.put(ResourceIds.txt_signal_result_title, 4);
        sViewsWithIds.put(ResourceIds.txt_signal_result_content, 5);
        sViewsWithIds.put(ResourceIds.layout_device_content, 6);
        sViewsWithIds.put(ResourceIds.img_signal_result_device, 7);
        sViewsWithIds.put(ResourceIds.signal_result_status_area, 8);
        sViewsWithIds.put(ResourceIds.img_signal_result_status, 9);
        sViewsWithIds.put(ResourceIds.txt_signal_mode, 10);
        sViewsWithIds.put(ResourceIds.signal_area, 11);
        sViewsWithIds.put(ResourceIds.btn_signal_result_main, 12);
        sViewsWithIds.put(ResourceIds.btn_signal_result_secondary, 13);
    }

    public SignalResultBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root plus the thirteen mapped ids, and null means there are no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    public SignalResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the views in the layout: slots 6, 8 and 11 are LinearLayouts and
        // slots 1 and 3 are ConstraintLayouts, so a mismatch there throws ClassCastException here.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (Button) bindings[13]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Every bit stays dirty until invalidateAll() below sets the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingHandling) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty bits under the same lock that hasPendingBindings() and invalidateAll() use.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
