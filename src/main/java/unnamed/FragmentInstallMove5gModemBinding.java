/*
 * Gives the install flow's placement-tips screen typed handles on a pager and six page-indicator
 * images. The layout binds no data, so the fragment has to update the indicators itself.
 * Construction maps the views, tags the root and schedules a rebind, and that rebind pass only
 * resets the dirty flag.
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
 * Binding of fragment_install_move_5g_modem: the placement-tips pager of the install flow and its six page
 * dots (no variables).
 */
public class FragmentInstallMove5gModemBinding extends ViewDataBinding {
    /**
     * The pager takes slot 1, and page_indicator_1 to _6 take slots 2 to 7. These numbers must
     * match the indexes cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.page_indicator_1, 2);
        sViewsWithIds.put(R.id.page_indicator_2, 3);
        sViewsWithIds.put(R.id.page_indicator_3, 4);
        sViewsWithIds.put(R.id.page_indicator_4, 5);
        sViewsWithIds.put(R.id.page_indicator_5, 6);
        sViewsWithIds.put(R.id.page_indicator_6, 7);
    }

    public final ViewPager viewPager;
    public final ImageView pageIndicator1;
    public final ImageView pageIndicator2;
    public final ImageView pageIndicator3;
    public final ImageView pageIndicator4;
    public final ImageView pageIndicator5;
    public final ImageView pageIndicator6;
    private long mDirtyFlags = -1;

    public FragmentInstallMove5gModemBinding(DataBindingComponent component, View root) {
        // Eight slots: the root in slot 0 plus seven mapped views, so index 7 is the last valid
        // one.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private FragmentInstallMove5gModemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.pageIndicator1 = (ImageView) bindings[2];
        this.pageIndicator2 = (ImageView) bindings[3];
        this.pageIndicator3 = (ImageView) bindings[4];
        this.pageIndicator4 = (ImageView) bindings[5];
        this.pageIndicator5 = (ImageView) bindings[6];
        this.pageIndicator6 = (ImageView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because the layout declares no variables.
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

    /**
     * True while the flag is non-zero: from construction until the first executeBindings, and
     * again after each invalidateAll.
     */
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
