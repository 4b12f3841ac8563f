/*
 * Binds the APN form to four ObservableFields of the view model. Each field is registered as a
 * local field 0 to 3, and a change sets its matching dirty bit 1, 2, 4 or 8. Bit 16 marks a new
 * view model and bit 32 the initial full bind; either one makes executeBindings refresh every
 * view. Each input takes the text of its field, and the manual flag shows or hides the manual form
 * and swaps the two check images. Back and save are only exposed as fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.APNConfigurationViewModel;

/**
 * Binding of fragment_apn_configuration: the APN, username and password fields (text bound to
 * viewModel.apnField / usernameField / passwordField), the auto/manual choice (manualApnField: the
 * manual form's visibility and which option shows main_btn_check_s), back and save.
 */
public class FragmentApnConfigurationBinding extends ViewDataBinding {
    /**
     * Only back and save are looked up by id, in slots 7 and 8. Slots 1 to 6 hold the bound views,
     * which are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }

    public final EditText apnInput;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final LinearLayout layoutManual;
    public final ImageView btnAuto;
    public final ImageView btnManual;
    public final ImageView imgBack;
    public final Button btnSave;
    public APNConfigurationViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentApnConfigurationBinding(DataBindingComponent component, View root) {
        // 9 is the root plus the eight views.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private FragmentApnConfigurationBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Four local fields, matching the ids 0 to 3 passed to updateRegistration.
        super(component, root, 4);
        this.apnInput = (EditText) bindings[1];
        this.usernameInput = (EditText) bindings[2];
        this.passwordInput = (EditText) bindings[3];
        this.layoutManual = (LinearLayout) bindings[4];
        this.btnAuto = (ImageView) bindings[5];
        this.btnManual = (ImageView) bindings[6];
        this.imgBack = (ImageView) bindings[7];
        this.btnSave = (Button) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags of the six bound views once they have been found.
        for (int i = 1; i <= 6; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(APNConfigurationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 16 is the bit just above the four field bits.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public APNConfigurationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((APNConfigurationViewModel) variable);
            return true;
        }
        return false;
    }

    /** Local fields 0..3: apnField, usernameField, passwordField, manualApnField. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 3) return false;
        synchronized (this) {
            // Field id n sets bit 1<<n. For example, manualApnField has id 3 and sets 8, which
            // refreshes only the manual form and the check images.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 lies outside the field bits, so the 48 mask in executeBindings reads it as a full
            // refresh.
            mDirtyFlags = 32L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        APNConfigurationViewModel viewModel = mViewModel;
        // 48 is 16 | 32. A new model or the first bind redraws every view, so flags of 16 pass
        // this test even with no field bit set.
        boolean all = (dirtyFlags & 48L) != 0;
        ObservableField<String> apn = viewModel != null ? viewModel.getApnField() : null;
        ObservableField<String> username = viewModel != null ? viewModel.getUsernameField() : null;
        ObservableField<String> password = viewModel != null ? viewModel.getPasswordField() : null;
        ObservableField<Boolean> manual = viewModel != null ? viewModel.getManualApnField() : null;
        // Registration runs on every pass, so the listeners follow the current model's fields. A
        // null model unregisters them.
        updateRegistration(0, apn);
        updateRegistration(1, username);
        updateRegistration(2, password);
        updateRegistration(3, manual);
        if (all || (dirtyFlags & 1L) != 0) TextViewBindingAdapter.setText(apnInput, apn != null ? apn.get() : null);
        if (all || (dirtyFlags & 2L) != 0) TextViewBindingAdapter.setText(usernameInput, username != null ? username.get() : null);
        if (all || (dirtyFlags & 4L) != 0) TextViewBindingAdapter.setText(passwordInput, password != null ? password.get() : null);
        if (all || (dirtyFlags & 8L) != 0) {
            // safeUnbox turns a null Boolean into false. With no model or an unset flag, the form
            // is therefore hidden and auto shows as selected.
            boolean isManual = safeUnbox(manual != null ? manual.get() : null);
            layoutManual.setVisibility(isManual ? View.VISIBLE : View.GONE);
            // Auto gets main_btn_check_s when the flag is false and manual gets it when the flag
            // is true, so exactly one option shows as selected.
            btnAuto.setImageResource(isManual ? DrawableIds.main_btn_check : DrawableIds.main_btn_check_s);
            btnManual.setImageResource(isManual ? DrawableIds.main_btn_check_s : DrawableIds.main_btn_check);
        }
    }
}
