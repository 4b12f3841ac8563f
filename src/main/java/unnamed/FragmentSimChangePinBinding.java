/*
 * Gives typed access to the back arrow, the three PIN input layouts with their edit texts, and the
 * change button of the change-PIN screen. The constructor maps the inflated tree once, casts each
 * slot to its field and queues a first binding pass. That pass has no expressions to run, so it
 * only resets the dirty state.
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
 * Binding of fragment_sim_change_pin (no variables): the old, new and confirmation PIN fields and the change button.
 */
public class FragmentSimChangePinBinding extends ViewDataBinding {
    /**
     * Slot table for mapBindings: each view id gets the index its view will take in the bindings
     * array, 1 through 8. Index 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.old_pin_layout, 2);
        sViewsWithIds.put(R.id.old_pin_input, 3);
        sViewsWithIds.put(R.id.new_pin_layout, 4);
        sViewsWithIds.put(R.id.new_pin_input, 5);
        sViewsWithIds.put(R.id.confirm_pin_layout, 6);
        sViewsWithIds.put(R.id.confirm_pin_input, 7);
        sViewsWithIds.put(R.id.change_pin_button, 8);
    }

    public final ImageView backButton;
    public final TextInputLayout oldPinLayout;
    public final TextInputEditText oldPinInput;
    public final TextInputLayout newPinLayout;
    public final TextInputEditText newPinInput;
    public final TextInputLayout confirmPinLayout;
    public final TextInputEditText confirmPinInput;
    public final Button changePinButton;
    /**
     * Holds -1 before the constructor runs invalidateAll. After that, 1 means a pass is pending
     * and 0 means executeBindings has run.
     */
    private long mDirtyFlags = -1;

    public FragmentSimChangePinBinding(DataBindingComponent component, View root) {
        // Nine slots: the root plus the eight ids above. The count must be at least one more than
        // the highest index in sViewsWithIds, or reading bindings[8] would go past the end of the
        // array.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentSimChangePinBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passing 0 local fields means this binding registers no observables, so onFieldChange has
        // nothing to track and returns false.
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.oldPinLayout = (TextInputLayout) bindings[2];
        this.oldPinInput = (TextInputEditText) bindings[3];
        this.newPinLayout = (TextInputLayout) bindings[4];
        this.newPinInput = (TextInputEditText) bindings[5];
        this.confirmPinLayout = (TextInputLayout) bindings[6];
        this.confirmPinInput = (TextInputEditText) bindings[7];
        this.changePinButton = (Button) bindings[8];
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
        // Schedules executeBindings through the base class instead of running it now, so repeated
        // calls before the pass runs lead to a single pass.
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
