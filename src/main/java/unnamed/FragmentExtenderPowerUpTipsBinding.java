/*
 * Gives typed access to the power-up tip screen's slide pager and its three paging icons, with no
 * expressions to bind. The public constructor lets mapBindings fill a five-slot array from the
 * root, which holds the root, the pager and the icons in id-table order. The private constructor
 * casts the slots, re-tags the root and requests the one rebind, which only clears mDirtyFlags.
 * The binding sets neither an adapter on viewPager nor any icon state, so that work stays with
 * code that holds the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_power_up_tips: the slide pager and its three page icons (no variables).
 */
public class FragmentExtenderPowerUpTipsBinding extends ViewDataBinding {
    /**
     * Slot 1 is the ViewPager and slots 2 to 4 are paging_icon_1 to paging_icon_3, in that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.paging_icon_1, 2);
        sViewsWithIds.put(R.id.paging_icon_2, 3);
        sViewsWithIds.put(R.id.paging_icon_3, 4);
    }

    public final ViewPager viewPager;
    public final ImageView pagingIcon1;
    public final ImageView pagingIcon2;
    public final ImageView pagingIcon3;
    private long mDirtyFlags = -1;

    public FragmentExtenderPowerUpTipsBinding(DataBindingComponent component, View root) {
        // The slot count is 5: the root plus four mapped views.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentExtenderPowerUpTipsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Cast to androidx ViewPager; a different class for this id in the layout would make the
        // cast fail with ClassCastException at construction.
        this.viewPager = (ViewPager) bindings[1];
        this.pagingIcon1 = (ImageView) bindings[2];
        this.pagingIcon2 = (ImageView) bindings[3];
        this.pagingIcon3 = (ImageView) bindings[4];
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
        // No observables are registered, so no change can arrive here.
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
            // With no expressions, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
