/*
 * Binds the manual setup model screen so that txtModel shows the string held in the view model's
 * model field and follows its changes. setViewModel or setVariable stores the view model and
 * requests a rebind. executeBindings reads getModelField, registers that ObservableField in local
 * slot 0 and copies its value into txtModel. When the field changes, onFieldChange marks the
 * binding dirty and the base class requests another rebind, which repeats the read. mMainViewModel
 * is only stored and read back; it plays no part in binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderManualSetupModelViewModel;

/**
 * Binding of fragment_extender_manual_setup_model: back, next, and the extender model the
 * viewModel names (android:text="@{viewModel.modelField}").
 */
public class FragmentExtenderManualSetupModelBinding extends ViewDataBinding {
    /**
     * Slot table: btn_next is 1, img_back is 2 and txt_model is 3, so the array from mapBindings
     * has size 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_model, 3);
    }

    public final Button btnNext;
    public final ImageView imgBack;
    public final TextView txtModel;
    protected ExtenderManualSetupModelViewModel mViewModel;
    protected ManualSetupStateViewModel mMainViewModel;
    private long mDirtyFlags = -1;

    public FragmentExtenderManualSetupModelBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentExtenderManualSetupModelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 reserves one local observer slot; updateRegistration uses slot 0 for the model
        // field.
        super(component, root, 1);
        this.btnNext = (Button) bindings[1];
        this.imgBack = (ImageView) bindings[2];
        this.txtModel = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ExtenderManualSetupModelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks that the view model changed. executeBindings ignores which bits are set,
            // so any nonzero value makes a full rebind.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public ExtenderManualSetupModelViewModel getViewModel() {
        return mViewModel;
    }

    public void setMainViewModel(ManualSetupStateViewModel mainViewModel) {
        // Unlike setViewModel, this sets no flag and requests no rebind, and setVariable never
        // routes an id here.
        this.mMainViewModel = mainViewModel;
    }

    public ManualSetupStateViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; the cast throws ClassCastException if the value is of
        // another type, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ExtenderManualSetupModelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change from the single observed field sets bit 1, and returning true makes the base
        // class request a rebind. Example: after the field's value is set, this sets the flags to
        // 1 and executeBindings refreshes txtModel.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the other bindings, invalidateAll sets 2 here; any nonzero value is enough,
            // since executeBindings reads no bits.
            mDirtyFlags = 2L;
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
        // A null view model gives a null field, and updateRegistration then drops any earlier
        // listener in slot 0.
        ObservableField<String> model = mViewModel == null ? null : mViewModel.getModelField();
        // Registers a listener on the current field, or replaces the old one, so later changes to
        // the field's value reach onFieldChange.
        updateRegistration(0, model);
        // Writes a null text when there is no view model or no field, which clears the TextView.
        txtModel.setText(model == null ? null : model.get());
    }
}
