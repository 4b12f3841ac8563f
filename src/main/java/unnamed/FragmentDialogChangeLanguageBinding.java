/*
 * Maps the change-language dialog layout onto typed view fields and binds no variables. The public
 * constructor calls mapBindings with the id table, which fills a nine-slot array: slot 0 is the
 * root and slots 1 to 8 are the views. The private constructor then casts each slot into its final
 * field. One dirty flag, guarded by this object's monitor, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which has no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_dialog_change_language (ShareBottomDialogFragment's language dialog, inflated
 * through its view stub): title, close, the English and Nederlands rows, the two buttons (no
 * variables).
 */
public class FragmentDialogChangeLanguageBinding extends ViewDataBinding {
    /**
     * Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
     * reserved for the root, so numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_dialog_title, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.txt_english, 3);
        sViewsWithIds.put(R.id.checkbox_english, 4);
        sViewsWithIds.put(R.id.txt_nederlands, 5);
        sViewsWithIds.put(R.id.checkbox_nederlands, 6);
        sViewsWithIds.put(R.id.btn_positive, 7);
        sViewsWithIds.put(R.id.btn_negative, 8);
    }

    public final TextView txtDialogTitle;
    public final ImageView imgClose;
    public final TextView txtEnglish;
    public final MaterialCheckBox checkboxEnglish;
    public final TextView txtNederlands;
    public final MaterialCheckBox checkboxNederlands;
    public final Button btnPositive;
    public final Button btnNegative;
    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public FragmentDialogChangeLanguageBinding(DataBindingComponent component, View root) {
        // 9 is the array size: the root plus the eight ids in the table. A new id needs this count
        // raised, or its slot falls outside the array.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentDialogChangeLanguageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 is the number of local observable fields, because this layout observes nothing.
        super(component, root, 0);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.txtDialogTitle = (TextView) bindings[1];
        this.imgClose = (ImageView) bindings[2];
        this.txtEnglish = (TextView) bindings[3];
        this.checkboxEnglish = (MaterialCheckBox) bindings[4];
        this.txtNederlands = (TextView) bindings[5];
        this.checkboxNederlands = (MaterialCheckBox) bindings[6];
        this.btnPositive = (Button) bindings[7];
        this.btnNegative = (Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from the inflated view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the flag.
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
