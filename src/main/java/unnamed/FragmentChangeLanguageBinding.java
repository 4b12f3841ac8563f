/*
 * Binds the language screen's back button, two language rows with their check boxes and the save
 * button, with no data variables. mapBindings fills a 7-slot array from sViewsWithIds, with slot 0
 * as the root. The private constructor casts each slot to its field in that order. The dirty flag
 * only tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_change_language: the English and Dutch rows with their check boxes, back
 * and save (no variables).
 */
public class FragmentChangeLanguageBinding extends ViewDataBinding {
    /**
     * Each row and its check box get separate slots, so both are exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.row_en, 2);
        sViewsWithIds.put(R.id.option_en, 3);
        sViewsWithIds.put(R.id.row_nl, 4);
        sViewsWithIds.put(R.id.option_nl, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }

    public final ImageView imgBack;
    public final LinearLayout rowEn;
    public final CheckBox optionEn;
    public final LinearLayout rowNl;
    public final CheckBox optionNl;
    public final Button btnSave;
    private long mDirtyFlags = -1;

    public FragmentChangeLanguageBinding(DataBindingComponent component, View root) {
        // 7 is the root plus the six mapped views.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private FragmentChangeLanguageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(component, root, 0);
        this.imgBack = (ImageView) bindings[1];
        this.rowEn = (LinearLayout) bindings[2];
        this.optionEn = (CheckBox) bindings[3];
        this.rowNl = (LinearLayout) bindings[4];
        this.optionNl = (CheckBox) bindings[5];
        this.btnSave = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // There is nothing to write. Clearing the flag makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
