/*
 * Binds the name-mesh screen: the save and skip buttons, the name input and its layout, with the
 * input showing the view model's mesh name field. A view model set through setViewModel or
 * setVariable is kept in mViewModel, and a rebind is requested. executeBindings fetches the
 * ObservableField, observes it in local slot 0 and writes its value into editMeshName. Each change
 * of that field comes back through onFieldChange, which marks the binding dirty, so the input
 * follows the field. The binding only writes to the input; it does not read typed text back into
 * the field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderNameMeshViewModel;

/**
 * Binding of fragment_extender_name_mesh: save, skip and the name field with its layout (error); the field shows viewModel.meshNameField.
 */
public class FragmentExtenderNameMeshBinding extends ViewDataBinding {
    /**
     * Slots: btn_save 1, btn_skip 2, layout_mesh_name 3, edit_mesh_name 4; with the root at 0,
     * mapBindings gets size 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.btn_skip, 2);
        sViewsWithIds.put(R.id.layout_mesh_name, 3);
        sViewsWithIds.put(R.id.edit_mesh_name, 4);
    }

    public final Button btnSave;
    public final Button btnSkip;
    public final TextInputLayout layoutMeshName;
    public final TextInputEditText editMeshName;
    protected ExtenderNameMeshViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentExtenderNameMeshBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    protected FragmentExtenderNameMeshBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local observer slot is reserved, and the mesh name field uses it as slot 0.
        super(component, root, 1);
        this.btnSave = (Button) bindings[1];
        this.btnSkip = (Button) bindings[2];
        this.layoutMeshName = (TextInputLayout) bindings[3];
        this.editMeshName = (TextInputEditText) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ExtenderNameMeshViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs in bit 2. After construction the flags are 1, so setting the view model makes
            // them 3; executeBindings clears them all to 0 at once.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public ExtenderNameMeshViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // Only the viewModel id is accepted and cast to ExtenderNameMeshViewModel; any other
            // id returns false, so the caller can tell nothing was set.
            setViewModel((ExtenderNameMeshViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId and fieldId are ignored, because slot 0 is the only registration. Returning
        // true makes the base class schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since executeBindings recomputes everything without testing
            // bits.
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
        // Cleared before the expression is evaluated, so a field change during the evaluation sets
        // a new bit and schedules another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // android:text="@{viewModel.meshNameField}"
        ObservableField<String> name = mViewModel == null ? null : mViewModel.getMeshNameField();
        // Moves the listener in slot 0 to the current field, or removes it when the field is null.
        updateRegistration(0, name);
        // TextViewBindingAdapter.setText skips the write when the new text equals what the input
        // already shows, so a rebind with an unchanged name leaves the cursor where it is; null
        // clears the input.
        TextViewBindingAdapter.setText(editMeshName, name == null ? null : name.get());
    }
}
