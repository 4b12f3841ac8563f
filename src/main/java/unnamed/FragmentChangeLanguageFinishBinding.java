/*
 * Wraps the finish screen's inflated view tree and exposes its confirm button. There are no
 * variables and no expressions, so a binding pass only clears the pending flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_change_language_finish: its confirm button (no variables).
 */
public class FragmentChangeLanguageFinishBinding extends ViewDataBinding {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root, so
     * the button lands in slot 1 and the array needs two entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_confirm, 1);
    }

    public final Button btnConfirm;
    private long mDirtyFlags = -1;

    public FragmentChangeLanguageFinishBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentChangeLanguageFinishBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields, since nothing here listens for changes.
        super(component, root, 0);
        this.btnConfirm = (Button) bindings[1];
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
            // Clearing the flag is all a pass does; after it, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
