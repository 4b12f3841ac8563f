/*
 * Wraps the reposition screen's placement-tips and home buttons in final fields via the
 * data-binding construction path. mapBindings turns the inflated root into a three-slot array:
 * slot 0 is the root, slot 1 placement_tips_button and slot 2 home_button. The private constructor
 * casts them and marks the binding dirty once. There are no variables or observables, so each
 * lifecycle override is a fixed answer or a flag reset.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_reposition: placement tips and home (no variables).
 */
public class FragmentExtenderRepositionBinding extends ViewDataBinding {
    /**
     * placement_tips_button is in slot 1 and home_button in slot 2; this is why the array size is
     * 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.placement_tips_button, 1);
        sViewsWithIds.put(R.id.home_button, 2);
    }

    public final Button placementTipsButton;
    public final Button homeButton;
    /**
     * Overwritten with 1 by invalidateAll in the constructor, then set to 0 by executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentExtenderRepositionBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentExtenderRepositionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.placementTipsButton = (Button) bindings[1];
        this.homeButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; every id returns false.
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
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
