/*
 * Turns the normal dialog layout into six typed view fields and binds no variables. mapBindings
 * fills a six-slot array: the root, then the title, close icon, content and two buttons in table
 * order. The private constructor casts these slots into the fields.
 * FragmentDialogPermissionBinding inherits this mapping through the public constructor. One
 * monitor-guarded dirty flag goes from invalidateAll to executeBindings, which only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_dialog_normal (ShareBottomDialogFragment's normal dialog, inflated through its
 * view stub): title, close, content and the two buttons (no variables).
 */
public class FragmentDialogNormalBinding extends ViewDataBinding {
    /**
     * View id mapped to its array slot. Slot 0 is the root, so the first entry is 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_dialog_title, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.txt_dialog_content, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
        sViewsWithIds.put(R.id.btn_negative, 5);
    }

    public final TextView txtDialogTitle;
    public final ImageView imgClose;
    public final TextView txtDialogContent;
    public final Button btnPositive;
    public final Button btnNegative;
    /**
     * Begins at -1 so hasPendingBindings is true before any pass has run.
     */
    private long mDirtyFlags = -1;

    public FragmentDialogNormalBinding(DataBindingComponent component, View root) {
        // 6 slots: the root plus five ids. This count must grow with the table.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentDialogNormalBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // A view of a different type under one of these ids makes the cast throw when the binding
        // is built.
        this.txtDialogTitle = (TextView) bindings[1];
        this.imgClose = (ImageView) bindings[2];
        this.txtDialogContent = (TextView) bindings[3];
        this.btnPositive = (Button) bindings[4];
        this.btnNegative = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding for later lookup.
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass that has nothing to bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes are never reported.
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
            // Nonzero means a scheduled pass has not yet run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
