/*
 * Holds the manual find-model screen's next button, back image and the model name input with its
 * surrounding TextInputLayout. mapBindings fills a five-slot array from the inflated root: slot 0
 * is the root and slots 1 to 4 follow the id table. The protected constructor casts the slots and
 * moves the root's tag to this binding. The binding never writes the input's text. Whatever the
 * field shows comes from the user or from code that uses the public fields.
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
 * Binding of fragment_extender_manual_find_model: next, back and the model name field with its layout (error).
 */
public class FragmentExtenderManualFindModelBinding extends ViewDataBinding {
    /**
     * The id table gives edit_model_name slot 4 and layout_model_name slot 3; both views are
     * listed separately, so each one gets its own field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.layout_model_name, 3);
        sViewsWithIds.put(R.id.edit_model_name, 4);
    }

    public final Button btnNext;
    public final ImageView imgBack;
    /**
     * The TextInputLayout is exposed apart from its edit text, so layout-level state such as an
     * error shown on the layout can be set through it.
     */
    public final TextInputLayout layoutModelName;
    public final TextInputEditText editModelName;
    private long mDirtyFlags = -1;

    public FragmentExtenderManualFindModelBinding(DataBindingComponent component, View root) {
        // Five slots cover the root plus the four mapped views.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    protected FragmentExtenderManualFindModelBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.btnNext = (Button) bindings[1];
        this.imgBack = (ImageView) bindings[2];
        this.layoutModelName = (TextInputLayout) bindings[3];
        this.editModelName = (TextInputEditText) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is refused.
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
            // No expressions exist, so the rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
