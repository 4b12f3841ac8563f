/*
 * Keeps the roaming switch's checked state equal to the view model's observable roamingEnabled
 * field. Each pass re-registers a listener on that field under local id 0, so a change sets bit
 * 0x1 and schedules another pass. setViewModel (0x2) and invalidateAll (0x4) schedule a pass too.
 * The back button is exposed but not bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.DataRoamingViewModel;

/**
 * Binding of fragment_data_roaming: the back button, the roaming switch (checked bound to
 * viewModel.roamingEnabled) and the viewModel variable.
 */
public class FragmentDataRoamingBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the back button is mapped by id. The switch carries an expression and is found in
        // slot 1 through its tag.
        sViewsWithIds.put(R.id.back_button, 2);
    }

    public final ImageView backButton;
    public final SwitchCompat roamingSwitch;
    public DataRoamingViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentDataRoamingBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentDataRoamingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed field, roamingEnabled, at local id 0.
        super(component, root, 1);
        this.roamingSwitch = (SwitchCompat) bindings[1];
        this.backButton = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.roamingSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(DataRoamingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public DataRoamingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DataRoamingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any notice from field 0 counts, whatever property id comes with it.
        if (localFieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // The dirty bits are cleared but not tested, so every pass rebinds the switch.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DataRoamingViewModel viewModel = mViewModel;
        ObservableField<Boolean> checked = viewModel != null ? viewModel.getRoamingEnabled() : null;
        // Passing null when there is no view model drops the old listener, so a cleared model no
        // longer moves the switch.
        updateRegistration(0, checked);
        // A null field or value unboxes to false, leaving the switch off. setChecked skips the
        // call when the state already matches, so the switch's own change listener does not fire
        // for nothing.
        CompoundButtonBindingAdapter.setChecked(roamingSwitch, safeUnbox(checked != null ? checked.get() : null));
    }
}
