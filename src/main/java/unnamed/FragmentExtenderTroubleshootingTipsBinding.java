/*
 * Looks up the pager and four dot images by their resource ids in the inflated layout and keeps
 * them in final fields; no data is bound to any of them. The constructor maps the views, tags the
 * root with this binding and marks it dirty. After that, executeBindings only clears the dirty
 * flags, so neither invalidateAll nor a rebind ever changes a view.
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
 * Binding of fragment_extender_troubleshooting_tips: the slide pager and its four page dots (no variables).
 */
public class FragmentExtenderTroubleshootingTipsBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is read as the layout root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.dot1, 2);
        sViewsWithIds.put(R.id.dot2, 3);
        sViewsWithIds.put(R.id.dot3, 4);
        sViewsWithIds.put(R.id.dot4, 5);
    }

    public final ViewPager viewPager;
    public final ImageView dot1;
    public final ImageView dot2;
    public final ImageView dot3;
    public final ImageView dot4;
    private long mDirtyFlags = -1;

    public FragmentExtenderTroubleshootingTipsBinding(DataBindingComponent component, View root) {
        // Six slots: the root plus the five views in sViewsWithIds. The count must cover the
        // highest slot in that map, or the casts in the private constructor read outside the
        // array.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentExtenderTroubleshootingTipsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.dot1 = (ImageView) bindings[2];
        this.dot2 = (ImageView) bindings[3];
        this.dot3 = (ImageView) bindings[4];
        this.dot4 = (ImageView) bindings[5];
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
