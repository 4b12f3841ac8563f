/*
 * Looks up four buttons of one layout once and keeps them as typed final fields; nothing is bound
 * to data. The public constructor has mapBindings fill a five-slot array from the id table, with
 * the root at slot 0. The private constructor then casts slots 1 to 4 in turn.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_select_services: the app-store, continue (extender setup), home and back
 * buttons (no variables).
 */
public class FragmentSelectServicesBinding extends ViewDataBinding {
    /**
     * Slot numbers must line up with the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_store_button, 1);
        sViewsWithIds.put(R.id.continue_button, 2);
        sViewsWithIds.put(R.id.home_button, 3);
        sViewsWithIds.put(R.id.back_button, 4);
    }

    public final Button appStoreButton;
    public final Button continueButton;
    public final Button homeButton;
    public final ImageView backButton;
    private long mDirtyFlags = -1;

    public FragmentSelectServicesBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentSelectServicesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.appStoreButton = (Button) bindings[1];
        this.continueButton = (Button) bindings[2];
        this.homeButton = (Button) bindings[3];
        this.backButton = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which has nothing to bind and only clears the flag.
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
            // The flag value here is 2, not 1; no particular bit is tested, since
            // hasPendingBindings only checks for nonzero and executeBindings just clears the
            // flags.
            mDirtyFlags = 2L;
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
