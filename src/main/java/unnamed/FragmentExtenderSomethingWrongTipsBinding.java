/*
 * Collects the something-wrong tips screen's slide pager and its five page dots into final fields,
 * with no variables or expressions. mapBindings fills a seven-slot array from the inflated root:
 * the root in slot 0, the pager in slot 1 and dot1 to dot5 in slots 2 to 6. The private
 * constructor casts each slot, re-tags the root and requests one rebind that only clears the flag.
 * Paging the ViewPager or switching the dots is not done here, so it falls to code that holds
 * these fields.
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
 * Binding of fragment_extender_something_wrong_tips: the slide pager and its five page dots (no variables).
 */
public class FragmentExtenderSomethingWrongTipsBinding extends ViewDataBinding {
    /**
     * Each dot's slot is its number plus one; for example, dot3 is put in slot 4 and dot5 in slot
     * 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.dot1, 2);
        sViewsWithIds.put(R.id.dot2, 3);
        sViewsWithIds.put(R.id.dot3, 4);
        sViewsWithIds.put(R.id.dot4, 5);
        sViewsWithIds.put(R.id.dot5, 6);
    }

    public final ViewPager viewPager;
    public final ImageView dot1;
    public final ImageView dot2;
    public final ImageView dot3;
    public final ImageView dot4;
    public final ImageView dot5;
    private long mDirtyFlags = -1;

    public FragmentExtenderSomethingWrongTipsBinding(DataBindingComponent component, View root) {
        // Seven slots: the root, the pager and five dots. The size must exceed the highest slot in
        // the table, which is 6.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private FragmentExtenderSomethingWrongTipsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Cast to androidx ViewPager; the class in the layout must match, or construction throws
        // ClassCastException.
        this.viewPager = (ViewPager) bindings[1];
        this.dot1 = (ImageView) bindings[2];
        this.dot2 = (ImageView) bindings[3];
        this.dot3 = (ImageView) bindings[4];
        this.dot4 = (ImageView) bindings[5];
        this.dot5 = (ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one pending bit, so hasPendingBindings turns true until executeBindings
            // runs.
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
            // There is nothing to evaluate, so the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
