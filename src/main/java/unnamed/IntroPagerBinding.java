/*
 * Binds an onboarding pager layout that has no variables or observable fields, so the constructor
 * only hands the mapped views to the parent class. Dirty tracking still follows the data binding
 * cycle: invalidateAll sets one bit and executeBindings just clears it, so hasPendingBindings is
 * true only until the first pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class IntroPagerBinding extends OnboardingPagerBinding {

    /**
     * Maps view ids to slots 1 to 9 of the 10-slot array that mapBindings fills; slot 0 is the
     * root, and the constructor casts by these same indices.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ResourceIds.viewPager, 1);
        viewsWithIds.put(ResourceIds.layout_status_bar, 2);
        viewsWithIds.put(ResourceIds.guideline_horizontal, 3);
        viewsWithIds.put(ResourceIds.pager_dots, 4);
        viewsWithIds.put(ResourceIds.dot1, 5);
        viewsWithIds.put(ResourceIds.dot2, 6);
        viewsWithIds.put(ResourceIds.dot3, 7);
        viewsWithIds.put(ResourceIds.dot4, 8);
        viewsWithIds.put(ResourceIds.dot5, 9);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;


    public IntroPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    public IntroPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no local observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9], (Guideline) bindings[3],
                (ConstraintLayout) bindings[2], (LinearLayout) bindings[4], (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit used; any nonzero value makes hasPendingBindings true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
