/*
 * Shows the LoginViewModel's observable user name, password and remember flag in the two text
 * fields and the check box, one way from model to view. Each observable is registered as local
 * field 0, 1 or 2, and a change to it sets that field's dirty bit in onFieldChange. The next
 * executeBindings re-reads and pushes only the fields whose own bit, the view-model bit or the
 * full-rebind bit is set. Setting a new view model sets 0x8, which refreshes all three and moves
 * the listeners onto the new model's fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.install.LoginViewModel;

/**
 * Binding of fragment_login: the user name, password and "remember" box show the view model's
 * usernameField, passwordField and autoLoginFlag (one way). Dirty bits: 0x1 user name, 0x2
 * password, 0x4 remember flag, 0x8 view model, 0x10 full rebind.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    /**
     * Only views that no expression touches are mapped by id. Slots 1 to 3, the two text inputs
     * and the check box, are found by mapBindings from their binding tags, which the constructor
     * then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.password_input_layout, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.txt_forget_password, 6);
    }

    public final TextInputEditText usernameEditText;
    public final TextInputEditText passwordEditText;
    public final CheckBox rememberCheckBox;
    public final TextInputLayout passwordInputLayout;
    public final Button loginButton;
    public final TextView forgetPasswordText;
    public LoginViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentLoginBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 3 tells the base class there are three observable local fields, indexes 0 to 2, used
        // by updateRegistration.
        super(component, root, 3);
        this.usernameEditText = (TextInputEditText) bindings[1];
        this.passwordEditText = (TextInputEditText) bindings[2];
        this.rememberCheckBox = (CheckBox) bindings[3];
        this.passwordInputLayout = (TextInputLayout) bindings[4];
        this.loginButton = (Button) bindings[5];
        this.forgetPasswordText = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        this.usernameEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.rememberCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores notifications for a single property or an out-of-range field index. Only
        // whole-object changes of fields 0 to 2 set a dirty bit.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Example: a change in passwordField (local field 1) sets 1L << 1 = 0x2, so only the
            // password block in executeBindings runs.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being updated marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        ObservableField<String> usernameField = viewModel != null ? viewModel.getUsernameField() : null;
        ObservableField<String> passwordField = viewModel != null ? viewModel.getPasswordField() : null;
        ObservableField<Boolean> autoLoginFlag = viewModel != null ? viewModel.getAutoLoginFlag() : null;
        // 0x19 = full rebind 0x10 + view model 0x8 + user name 0x1. The password mask 0x1a and the
        // flag mask 0x1c are built the same way.
        if ((dirtyFlags & 0x19L) != 0) {
            updateRegistration(0, usernameField);
            TextViewBindingAdapter.setText(usernameEditText, usernameField != null ? usernameField.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, passwordField);
            TextViewBindingAdapter.setText(passwordEditText, passwordField != null ? passwordField.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, autoLoginFlag);
            Boolean checked = autoLoginFlag != null ? autoLoginFlag.get() : null;
            // A null model, field or value leaves the box unchecked.
            CompoundButtonBindingAdapter.setChecked(rememberCheckBox, checked != null && checked);
        }
    }
}
