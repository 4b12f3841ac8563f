/*
 * Holds typed references to the views of the SIM and PIN settings screen and runs the data-binding
 * life cycle for a layout that declares no variables. The constructor maps the inflated tree into
 * an array, copies each slot into its typed field and then marks the binding dirty.
 * executeBindings only clears that mark, because nothing in the layout is bound to data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_sim_and_pin (no variables): the PIN-protection switch, the change-PIN row and the not-ready notice.
 */
public class FragmentSimAndPinBinding extends ViewDataBinding {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the
     * root, so the slots here run from 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.pin_protection_label, 2);
        sViewsWithIds.put(R.id.pin_protection_switch, 3);
        sViewsWithIds.put(R.id.change_pin_button, 4);
        sViewsWithIds.put(R.id.change_pin_label, 5);
        sViewsWithIds.put(R.id.sim_not_ready_message, 6);
    }

    public final ImageView backButton;
    public final TextView pinProtectionLabel;
    public final SwitchCompat pinProtectionSwitch;
    public final LinearLayout changePinButton;
    public final TextView changePinLabel;
    public final TextView simNotReadyMessage;
    /**
     * Starts at -1, so every bit is set. invalidateAll in the constructor replaces it with 1, and
     * executeBindings sets it to 0; hasPendingBindings tests for that 0.
     */
    private long mDirtyFlags = -1;

    public FragmentSimAndPinBinding(DataBindingComponent component, View root) {
        // Seven slots: the root plus the six ids in the table above. The count must be one more
        // than the highest index, or bindings[6] would lie past the end of the array.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private FragmentSimAndPinBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.pinProtectionLabel = (TextView) bindings[2];
        this.pinProtectionSwitch = (SwitchCompat) bindings[3];
        this.changePinButton = (LinearLayout) bindings[4];
        this.changePinLabel = (TextView) bindings[5];
        this.simNotReadyMessage = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false and the caller can tell that the
        // value was not taken.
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
