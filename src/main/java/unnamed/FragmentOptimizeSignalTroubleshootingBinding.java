/*
 * Looks up a view pager and its three indicator images in an inflated layout and exposes them as
 * typed final fields. Construction goes through mapBindings, which fills a five-slot array with
 * the root at slot 0 and the tabled views at slots 1 to 4. invalidateAll then sets the lone dirty
 * bit and schedules a pass that only clears it, since nothing is bound.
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
 * Binding of fragment_optimize_signal_troubleshooting: the optimise-signal troubleshooting pager and its three
 * page dots (no variables).
 */
public class FragmentOptimizeSignalTroubleshootingBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the array indices cast in the private constructor; the array
     * size of 5 leaves room for the highest, 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator1, 2);
        sViewsWithIds.put(R.id.indicator2, 3);
        sViewsWithIds.put(R.id.indicator3, 4);
    }

    public final ViewPager viewPager;
    public final ImageView indicator1;
    public final ImageView indicator2;
    public final ImageView indicator3;
    private long mDirtyFlags = -1;

    public FragmentOptimizeSignalTroubleshootingBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentOptimizeSignalTroubleshootingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The zero observer count fits onFieldChange, which never has a registered field to hear
        // from.
        super(component, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.indicator1 = (ImageView) bindings[2];
        this.indicator2 = (ImageView) bindings[3];
        this.indicator3 = (ImageView) bindings[4];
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
            mDirtyFlags = 0;
        }
    }
}
