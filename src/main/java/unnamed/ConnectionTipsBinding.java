/*
 * Concrete data binding for a layout with fourteen bound slots. The two-argument constructor lets
 * ViewDataBinding.mapBindings fill a 14-slot array, with the root in slot 0 and the views listed
 * in sViewsWithIds in slots 1–13. It then casts each slot into the superclass constructor. The
 * binding takes no variables and observes no fields, so rebinding only clears mDirtyFlags under
 * this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConnectionTipsBinding extends AbstractConnectionTipsBinding {

    /**
     * Maps each view id to its slot in the bindings array; it is shared by all instances and
     * filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_status_bar, 1);
        sViewsWithIds.put(ResourceIds.img_back, 2);
        sViewsWithIds.put(ResourceIds.layout_content, 3);
        sViewsWithIds.put(ResourceIds.txt_title, 4);
        sViewsWithIds.put(ResourceIds.txt_content, 5);
        sViewsWithIds.put(ResourceIds.layout_tips_package, 6);
        sViewsWithIds.put(ResourceIds.img_device, 7);
        sViewsWithIds.put(ResourceIds.txt_device, 8);
        sViewsWithIds.put(ResourceIds.img_power_adapter, 9);
        sViewsWithIds.put(ResourceIds.txt_power_adapter, 10);
        sViewsWithIds.put(ResourceIds.img_ethernet_cable, 11);
        sViewsWithIds.put(ResourceIds.txt_ethernet_cable, 12);
        sViewsWithIds.put(ResourceIds.btn_next, 13);
    }

    public ConnectionTipsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root slot plus the thirteen ids mapped above; the null argument means there
        // are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    public ConnectionTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameter order, so the button in slot 13
        // comes first. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (Button) bindings[13]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
        );
        // Starts with every bit dirty; invalidateAll() below then sets it to 1 and calls requestRebind().
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingHandling) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; executeBindings() clears them all.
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
