/*
 * Exposes the back arrow, the model-name input, the text-input layout around it and Next as final
 * fields for the fragment to read and wire. Nothing is data bound, so the binding's only state is
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_manual_find_model: the model-name input and its layout (which shows the
 * error), the back arrow and Next (no variables).
 */
public class FragmentManualFindModelBinding extends ViewDataBinding {
    /**
     * Slots 1 to 4 must match the casts in the private constructor: inputFirstLayout is slot 2 and
     * the input inside it is slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_first, 1);
        sViewsWithIds.put(R.id.input_first_layout, 2);
        sViewsWithIds.put(R.id.input_first, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public final ImageView imgFirst;
    public final TextInputLayout inputFirstLayout;
    public final TextInputEditText inputFirst;
    public final Button btnNext;
    private long mDirtyFlags = -1;

    public FragmentManualFindModelBinding(DataBindingComponent component, View root) {
        // Five slots: the root at 0 plus the four mapped views.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentManualFindModelBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.imgFirst = (ImageView) bindings[1];
        this.inputFirstLayout = (TextInputLayout) bindings[2];
        this.inputFirst = (TextInputEditText) bindings[3];
        this.btnNext = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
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

    /**
     * There is nothing to push to the views; resetting the flag marks the binding as up to date.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
