/*
 * Data binding for a four-slot dialog layout: mapBindings places the root in slot 0 and the three
 * views in sViewsWithIds in slots 1–3, and the constructor hands all four to the superclass. It
 * has no variables or observed fields, so rebinding only clears mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class WifiListDialogBinding extends AbstractWifiListDialogBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.img_close, 1);
        sViewsWithIds.put(ResourceIds.txt_dialog_title, 2);
        sViewsWithIds.put(ResourceIds.layout_wifi_list, 3);
    }
    public WifiListDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus three mapped ids, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public WifiListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the superclass as a ConstraintLayout alongside the other
        // views, so no separate root field is kept here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        // -1 sets every dirty bit; invalidateAll() below then sets it to 1.
        this.mDirtyFlags = -1L;
        // Clears the root's tag through the inherited layoutRoot field.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingHandling) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locking on this guards mDirtyFlags across executeBindings, hasPendingBindings and invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variables are declared.
        return false;
    }
}
