/*
 * Gives typed access to the back arrow, the PIN input layout and its edit text, and the confirm
 * button of the PIN-protection screen. The layout declares no variables, so each binding pass just
 * clears the dirty flag set by the constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_sim_pin_protection (no variables): the PIN field and the confirm button.
 */
public class FragmentSimPinProtectionBinding extends ViewDataBinding {
    /**
     * Slot table: back arrow 1, input layout 2, edit text 3, confirm button 4. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.pin_input_layout, 2);
        sViewsWithIds.put(R.id.pin_edit_text, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    public final ImageView backButton;
    public final TextInputLayout pinInputLayout;
    public final TextInputEditText pinEditText;
    public final Button confirmButton;
    private long mDirtyFlags = -1;

    public FragmentSimPinProtectionBinding(DataBindingComponent component, View root) {
        // Five slots: the root plus the four ids above.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentSimPinProtectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.pinInputLayout = (TextInputLayout) bindings[2];
        this.pinEditText = (TextInputEditText) bindings[3];
        this.confirmButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the first pass is queued only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since the layout declares none.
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
