/*
 * Binds the four views of a message dialog, with no observed data. mapBindings looks up the views
 * listed in sViewsWithIds, and the private constructor casts them into fields. The dirty flag only
 * records whether a rebind is pending. setVariable and onFieldChange refuse everything, so
 * executeBindings has nothing to do but clear the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of dialog_message (CommonMessageDialog): title, message, confirm and cancel (no
 * variables).
 */
public class DialogMessageBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these slots run 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    public final TextView titleText;
    public final TextView messageText;
    public final Button cancelButton;
    public final Button confirmButton;
    /**
     * -1 sets every bit, so any nonzero value reports a pending binding until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public DialogMessageBinding(DataBindingComponent component, View root) {
        // 5 is the array size: the root plus the four mapped views. A smaller count would leave no
        // room for the highest slot.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private DialogMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.cancelButton = (Button) bindings[3];
        this.confirmButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so hasPendingBindings stays true until
        // the first executeBindings.
        invalidateAll();
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.dialog_message, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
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
