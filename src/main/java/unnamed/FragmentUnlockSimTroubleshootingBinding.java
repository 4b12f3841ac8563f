/*
 * Gives typed access to the pager and the three page-indicator dots of the unlock-SIM
 * troubleshooting layout. The layout declares no variables, so the dirty flag is set once by the
 * constructor and cleared by the first pass. Any link between the pager's position and the dots is
 * not handled in this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_unlock_sim_troubleshooting: the unlock-SIM troubleshooting pager and its three page
 * dots (no variables).
 */
public class FragmentUnlockSimTroubleshootingBinding extends ViewDataBinding {
    /**
     * Slot table: pager 1, then the dots in order 2, 3 and 4. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.page_dot_1, 2);
        sViewsWithIds.put(R.id.page_dot_2, 3);
        sViewsWithIds.put(R.id.page_dot_3, 4);
    }

    public final ViewPager viewPager;
    public final ImageView pageDot1;
    public final ImageView pageDot2;
    public final ImageView pageDot3;
    private long mDirtyFlags = -1;

    public FragmentUnlockSimTroubleshootingBinding(DataBindingComponent component, View root) {
        // Five slots: the root, the pager and the three dots.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentUnlockSimTroubleshootingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.pageDot1 = (ImageView) bindings[2];
        this.pageDot2 = (ImageView) bindings[3];
        this.pageDot3 = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass after all four fields are assigned.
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
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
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
