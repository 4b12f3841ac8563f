/*
 * Data-binding class for a layout with back and close icons, title, content and PIN texts, a PIN
 * input field and a done button. It maps the root and twelve ids into the base class's typed
 * fields. It has no variables or expressions, so executeBindings only clears the dirty flags and
 * observable changes are never handled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PinEntryBinding extends PinEntryBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Each value is a slot in the bindings array; slot 0 is reserved for the root.
        viewsWithIds.put(ResourceIds.layout_status_bar, 1);
        viewsWithIds.put(ResourceIds.startGuideline, 2);
        viewsWithIds.put(ResourceIds.endGuideline, 3);
        viewsWithIds.put(ResourceIds.img_back, 4);
        viewsWithIds.put(ResourceIds.txt_title, 5);
        viewsWithIds.put(ResourceIds.img_close, 6);
        viewsWithIds.put(ResourceIds.layout_content, 7);
        viewsWithIds.put(ResourceIds.txt_content, 8);
        viewsWithIds.put(ResourceIds.txt_pin, 9);
        viewsWithIds.put(ResourceIds.txt_input_layout_pin, 10);
        viewsWithIds.put(ResourceIds.txt_input_edit_pin, 11);
        viewsWithIds.put(ResourceIds.btn_done, 12);
    }

    public PinEntryBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public PinEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its own parameter order: bindings[12], btn_done,
        // comes first and bindings[3], endGuideline, second. A wrong index would cast the wrong
        // view, throwing ClassCastException or wiring the wrong field.
        super(bindingComponent, root, 0, (Button) bindings[12], (Guideline) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[1], (Guideline) bindings[2], (TextView) bindings[8], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[5]);
        // -1 sets every bit until invalidateAll below narrows the flags to 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Registers this binding on the root view before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this class sets. executeBindings clears it back to 0, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so field changes are never consumed.
        return false;
    }
}
