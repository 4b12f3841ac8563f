/*
 * Keeps the change-password screen's rule checkboxes, mismatch hint and submit button in step with
 * seven observable Boolean fields of the view model. Each binding pass reads every field through
 * flag, which also attaches a change listener under a fixed local id from 0 to 6. A change on any
 * of them sets its dirty bit in onFieldChange and schedules a new pass. setViewModel and
 * invalidateAll use bits 7 and 8, and every pass rewrites all seven views whatever bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.ChangePasswordViewModel;

/**
 * Binding of fragment_change_password: the two password fields, the rule ticks (checked from
 * viewModel's lengthValid, upperCaseValid, digitValid, symbolValid; the special-character rule
 * shown on Mpro only), the mismatch hint (passwordMismatch) and the submit button (enabled by
 * submitEnabled).
 */
public class FragmentChangePasswordBinding extends ViewDataBinding {
    /**
     * Only views without expressions are mapped by id, to slots 8 to 12. Slots 1 to 6 hold the
     * views with expressions, which mapBindings finds through their layout tags, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.new_password_input, 10);
        sViewsWithIds.put(R.id.confirm_password_input, 11);
        sViewsWithIds.put(R.id.cancel_button, 12);
    }

    public final CheckBox ruleLength;
    public final CheckBox ruleUpper;
    public final CheckBox ruleDigit;
    public final CheckBox ruleSpecial;
    public final TextView txtMismatch;
    public final Button changePasswordButton;
    public final ImageView backButton;
    public final TextView titleText;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    public final Button cancelButton;
    public ChangePasswordViewModel mViewModel;
    private long mDirtyFlags = -1;

    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    public FragmentChangePasswordBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, null, sViewsWithIds));
    }

    private FragmentChangePasswordBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Room for seven observed fields, matching local ids 0 to 6 used in executeBindings.
        super(component, root, 7);
        this.ruleLength = (CheckBox) bindings[1];
        this.ruleUpper = (CheckBox) bindings[2];
        this.ruleDigit = (CheckBox) bindings[3];
        this.ruleSpecial = (CheckBox) bindings[4];
        this.txtMismatch = (TextView) bindings[5];
        this.changePasswordButton = (Button) bindings[6];
        this.backButton = (ImageView) bindings[8];
        this.titleText = (TextView) bindings[9];
        this.newPasswordInput = (EditText) bindings[10];
        this.confirmPasswordInput = (EditText) bindings[11];
        this.cancelButton = (Button) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Clears the layout tags that mapBindings used to find the six bound views.
        for (int i = 1; i <= 6; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 7 marks a new view model. Listeners on the old model's fields are only swapped
            // when the next pass re-registers them.
            mDirtyFlags |= 1L << 7;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notices (BR._all, which ObservableField sends on set) count. The local
        // id picks the bit; for example, a change to digitValid (id 2) sets 0x4.
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone stands for everything. Assigning it drops any earlier bits, which does
            // no harm because each pass rebinds every view.
            mDirtyFlags = 1L << 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** Registers field [localId] and returns its value (false when there is no view model). */
    private boolean flag(int localId, ObservableField<Boolean> field) {
        // Registering null drops any listener held under that id, so a cleared view model stops
        // driving the view.
        updateRegistration(localId, field);
        // safeUnbox turns a missing field or a null value into false.
        return safeUnbox(field != null ? field.get() : null);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;
        CompoundButtonBindingAdapter.setChecked(ruleLength, flag(0, hasViewModel ? viewModel.getLengthValid() : null));
        CompoundButtonBindingAdapter.setChecked(ruleUpper, flag(1, hasViewModel ? viewModel.getUpperCaseValid() : null));
        CompoundButtonBindingAdapter.setChecked(ruleDigit, flag(2, hasViewModel ? viewModel.getDigitValid() : null));
        CompoundButtonBindingAdapter.setChecked(ruleSpecial, flag(3, hasViewModel ? viewModel.getSymbolValid() : null));
        // GONE rather than INVISIBLE, so the hidden rule or hint takes no space in the layout.
        ruleSpecial.setVisibility(flag(4, hasViewModel ? viewModel.isMpro() : null) ? View.VISIBLE : View.GONE);
        txtMismatch.setVisibility(flag(5, hasViewModel ? viewModel.getPasswordMismatch() : null) ? View.VISIBLE : View.GONE);
        // With no view model the button ends up disabled, just as the rules end up unchecked.
        changePasswordButton.setEnabled(flag(6, hasViewModel ? viewModel.getSubmitEnabled() : null));
    }
}
