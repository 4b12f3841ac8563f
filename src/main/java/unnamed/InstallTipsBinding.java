/*
 * Data binding for an eight-slot layout: mapBindings puts the root in slot 0 and the views in
 * sViewsWithIds in slots 1–7, and the constructor casts them into the superclass. It declares no
 * variables and observes no fields, so executeBindings only clears the dirty flags that
 * invalidateAll set.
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

public class InstallTipsBinding extends AbstractInstallTipsBinding {

    /**
     * Static id-to-slot table shared by every instance; a view id that is missing here gets no
     * slot.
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
        sViewsWithIds.put(ResourceIds.img_install_tips, 6);
        sViewsWithIds.put(ResourceIds.btn_next, 7);
    }

    public InstallTipsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 covers the root slot plus the seven mapped ids, and no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public InstallTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the sViewsWithIds slot numbers, not the parameter order: the button in
        // slot 7 is passed first.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Every bit stays dirty until invalidateAll() below sets the flags to 1 and calls requestRebind().
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag once it has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingHandling) {
        // Returns false because the layout has no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings() and invalidateAll() write with.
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
        return false;
    }
}
