/*
 * Holds the something-wrong screen's tips, retry and home buttons as final fields with nothing to
 * bind. The public constructor has mapBindings build a four-slot array from the root. Slot 0 is
 * the root, and btn_tips, btn_retry and btn_home fill slots 1 to 3. The private constructor casts
 * them, moves the root's tag to this binding and requests a rebind. That rebind only resets
 * mDirtyFlags, so the views keep their inflated state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_something_wrong: tips, retry and home (no variables).
 */
public class FragmentExtenderSomethingWrongBinding extends ViewDataBinding {
    /**
     * For example, btn_home is assigned slot 3, so the constructor reads bindings[3] into btnHome.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_tips, 1);
        sViewsWithIds.put(R.id.btn_retry, 2);
        sViewsWithIds.put(R.id.btn_home, 3);
    }

    public final Button btnTips;
    public final Button btnRetry;
    public final Button btnHome;
    private long mDirtyFlags = -1;

    public FragmentExtenderSomethingWrongBinding(DataBindingComponent component, View root) {
        // Four slots: the root plus three buttons.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentExtenderSomethingWrongBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.btnTips = (Button) bindings[1];
        this.btnRetry = (Button) bindings[2];
        this.btnHome = (Button) bindings[3];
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
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Until the scheduled rebind runs, hasPendingBindings returns true.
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
