/*
 * Holds the manual-setup model picker's views and binds its three model rows to one
 * ExtenderStateViewModel. The constructor maps the inflated views, and invalidateAll schedules a
 * first pass. setViewModel or setVariable then store the view model and schedule another. All
 * state sits in one dirty bit, so each executeBindings pass rewrites every row's text and click
 * listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.util.AppConfig;

/**
 * Binding of fragment_manual_setup_model: the back arrow and one row per supported router model;
 * a row's click selects its model on the viewModel (the layout's onClick expressions).
 */
public class FragmentManualSetupModelBinding extends ViewDataBinding {
    /**
     * Maps layout ids to slots in the array that mapBindings returns. Slot 0 is the root, so the
     * four ids fill slots 1 to 4 and the constructor passes 5 as the array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_model_nr5307, 2);
        sViewsWithIds.put(R.id.btn_model_wx3100, 3);
        sViewsWithIds.put(R.id.btn_model_wx5600, 4);
    }

    public final ImageView btnBack;
    public final Button btnModelNr5307;
    public final Button btnModelWx3100;
    public final Button btnModelWx5600;
    private ExtenderStateViewModel mViewModel;
    /**
     * Any non-zero value means a pass is pending. invalidateAll and setViewModel both use bit 1,
     * and executeBindings clears it before binding.
     */
    private long mDirtyFlags = -1;

    public FragmentManualSetupModelBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentManualSetupModelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observable slots: nothing is registered with updateRegistration, so onFieldChange
        // never has a change to react to.
        super(component, root, 0);
        this.btnBack = (ImageView) bindings[1];
        this.btnModelNr5307 = (Button) bindings[2];
        this.btnModelWx3100 = (Button) bindings[3];
        this.btnModelWx5600 = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ExtenderStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ExtenderStateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this binding does not take it.
        if (BR.viewModel == variableId) {
            setViewModel((ExtenderStateViewModel) variable);
            return true;
        }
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
        ExtenderStateViewModel viewModel = mViewModel;
        // Each row's label and the value later passed to selectModel come from the same AppConfig
        // model string, so the shown name and the selected one match.
        bindModel(btnModelNr5307, viewModel, AppConfig.AirDeviceModel.NR5307.getModel());
        bindModel(btnModelWx3100, viewModel, AppConfig.MProDeviceModel.WX3100_T0.getModel());
        bindModel(btnModelWx5600, viewModel, AppConfig.MProDeviceModel.WX5600_T0.getModel());
    }

    /** android:onClick="@{() -> viewModel.selectModel(model)}" */
    private static void bindModel(Button row, ExtenderStateViewModel viewModel, String model) {
        row.setText(model);
        // With no view model the listener is set to null, so a click calls no selectModel.
        // Otherwise each pass captures a new lambda holding the view model current at bind time.
        row.setOnClickListener(viewModel == null ? null : v -> viewModel.selectModel(model));
    }
}
