/*
 * Copies the ManualLoginVerifyViewModel's username into inputSecond and its password into
 * inputFirst, one way, on each executeBindings. It registers both observables as local fields 0
 * and 1 so that their changes trigger the next pass. A SharedViewModel can also be held, but only
 * setSharedViewModel sets it, because setVariable accepts just BR.viewModel. With no view model
 * set, a rebind leaves both inputs unchanged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.install.manual.ManualLoginVerifyViewModel;
import com.telvetor.zyxelone.viewModel.SharedViewModel;

/**
 * Binding of fragment_manual_login_verify: username (inputSecond) and password (inputFirst), which
 * show the view model's username and password, the back arrow and Next.
 */
public class FragmentManualLoginVerifyBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_first, 1);
        sViewsWithIds.put(R.id.input_second, 2);
        sViewsWithIds.put(R.id.input_first, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public final ImageView imgFirst;
    public final TextInputEditText inputSecond;
    public final TextInputEditText inputFirst;
    public final Button btnNext;
    private ManualLoginVerifyViewModel mViewModel;
    private SharedViewModel mSharedViewModel;
    private long mDirtyFlags = -1;

    public FragmentManualLoginVerifyBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentManualLoginVerifyBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 declares the two observable local fields: username at 0 and password at 1.
        super(component, root, 2);
        this.imgFirst = (ImageView) bindings[1];
        this.inputSecond = (TextInputEditText) bindings[2];
        this.inputFirst = (TextInputEditText) bindings[3];
        this.btnNext = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ManualLoginVerifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is this binding's single "values changed" mark; setSharedViewModel and
            // onFieldChange set the same bit. Neither setter notifies property listeners.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public ManualLoginVerifyViewModel getViewModel() {
        return mViewModel;
    }

    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ManualLoginVerifyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Marks the binding dirty for any field and property id without checking them, and returns
        // true so the library schedules a rebind.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind value is 2. executeBindings treats it the same as bit 1, because
            // every pass refreshes both inputs.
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
        // Clears the flags before reading, so a change reported while the inputs are being written
        // makes hasPendingBindings true again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (mViewModel != null) {
            // updateRegistration moves the listener to the current observable and drops the one
            // from any earlier model.
            updateRegistration(0, mViewModel.getUsername());
            updateRegistration(1, mViewModel.getPassword());
            TextViewBindingAdapter.setText(inputSecond, mViewModel.getUsername().get());
            TextViewBindingAdapter.setText(inputFirst, mViewModel.getPassword().get());
        }
    }
}
