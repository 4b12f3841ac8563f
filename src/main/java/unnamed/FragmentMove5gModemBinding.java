/*
 * Gives the move-modem screen's fragment its pager and three page-indicator images; nothing is
 * bound. The constructor maps the views and schedules one pass through invalidateAll. That pass
 * only clears the dirty flag, since setVariable refuses every variable and no observable is
 * registered.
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
 * Binding of fragment_move_5g_modem: More → move the 5G modem: the placement-tips pager and its three page
 * dots (no variables).
 */
public class FragmentMove5gModemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 hold the pager and then the indicators in order, matching the casts in the
        // constructor. Slot 0 is the root, so mapBindings gets 5.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.indicator_one, 2);
        sViewsWithIds.put(R.id.indicator_two, 3);
        sViewsWithIds.put(R.id.indicator_three, 4);
    }

    public final ViewPager pager;
    public final ImageView indicatorOne;
    public final ImageView indicatorTwo;
    public final ImageView indicatorThree;
    private long mDirtyFlags = -1;

    public FragmentMove5gModemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentMove5gModemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.pager = (ViewPager) bindings[1];
        this.indicatorOne = (ImageView) bindings[2];
        this.indicatorTwo = (ImageView) bindings[3];
        this.indicatorThree = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for each id, so no variable reaches this binding.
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
        // Clearing the flag is all a pass does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
