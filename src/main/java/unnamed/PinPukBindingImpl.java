/*
 * Static binding for a PIN and PUK entry layout with no variables or observed fields. It only maps
 * 15 views into the base class fields, and its dirty flag just records whether the pending
 * invalidation has been consumed.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PinPukBindingImpl extends PinPukBinding  {

    /**
     * Maps view ids to slots 1 to 14 of the bindings array. Slot 0 is the root ConstraintLayout,
     * found through its binding tag and kept in mboundView0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_status_bar, 1);
        sViewsWithIds.put(ResourceIds.startGuideline, 2);
        sViewsWithIds.put(ResourceIds.endGuideline, 3);
        sViewsWithIds.put(ResourceIds.img_back, 4);
        sViewsWithIds.put(ResourceIds.txt_title, 5);
        sViewsWithIds.put(ResourceIds.layout_content, 6);
        sViewsWithIds.put(ResourceIds.txt_content, 7);
        sViewsWithIds.put(ResourceIds.txt_puk, 8);
        sViewsWithIds.put(ResourceIds.txt_input_layout_puk, 9);
        sViewsWithIds.put(ResourceIds.txt_input_edit_puk, 10);
        sViewsWithIds.put(ResourceIds.txt_new_pin, 11);
        sViewsWithIds.put(ResourceIds.txt_input_layout_new_pin, 12);
        sViewsWithIds.put(ResourceIds.txt_input_edit_new_pin, 13);
        sViewsWithIds.put(ResourceIds.btn_done, 14);
    }

    public final ConstraintLayout mboundView0;
    /**
     * Only bit 1 is ever set, by invalidateAll; the initial -1 is overwritten in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PinPukBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 15, null, sViewsWithIds));
    }

    public PinPukBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts must follow the base
        // constructor's parameter order; for example, bindings[14] is btn_done.
        super(component, root, 0
                , ((Button) bindings[14])
                , ((Guideline) bindings[3])
                , ((ImageView) bindings[4])
                , ((ConstraintLayout) bindings[6])
                , ((ConstraintLayout) bindings[1])
                , ((Guideline) bindings[2])
                , ((TextView) bindings[7])
                , ((TextInputEditText) bindings[13])
                , ((TextInputEditText) bindings[10])
                , ((TextInputLayout) bindings[12])
                , ((TextInputLayout) bindings[9])
                , ((TextView) bindings[11])
                , ((TextView) bindings[8])
                , ((TextView) bindings[5])
                );
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view receives bound values; executing only clears the flag, so hasPendingBindings
        // turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
