/*
 * Finds the back arrow, the F-Secure image and the download button in the inflated layout and
 * keeps them in final fields for the fragment to wire up. The layout has no bound variables, so
 * setVariable refuses every id and executeBindings only resets the dirty flags.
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
 * Binding of fragment_f_secure, the F-Secure page (no variables).
 */
public class FragmentFSecureBinding extends ViewDataBinding {
    /**
     * Maps view id to bindings-array slot. Slots 1 to 3 feed the casts in the private constructor,
     * and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_f_secure, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
    }

    public final ImageView backButton;
    public final ImageView imgFSecure;
    public final Button downloadButton;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. invalidateAll
     * then narrows it to 1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentFSecureBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentFSecureBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.imgFSecure = (ImageView) bindings[2];
        this.downloadButton = (Button) bindings[3];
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
