/*
 * Keeps a layout's switch checked state in step with a ParentalControlViewModel's observable
 * Boolean status. mDirtyFlags records why a rebind is due: 1 means the status changed, 2 the view
 * model was replaced, 4 a full invalidation. setViewModel, the field-change callback and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears them under the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlViewModel;

public class ParentalControlFragmentBinding extends ParentalControlBinding {

    /**
     * Maps view ids to slots of the 16-entry bindings array. Slots 0 and 1, the root content
     * layout and the switch, are absent because those views are located by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_status_bar, 2);
        sViewsWithIds.put(ResourceIds.startGuideline, 3);
        sViewsWithIds.put(ResourceIds.endGuideline, 4);
        sViewsWithIds.put(ResourceIds.img_back, 5);
        sViewsWithIds.put(ResourceIds.txt_title, 6);
        sViewsWithIds.put(ResourceIds.img_add, 7);
        sViewsWithIds.put(ResourceIds.layout_no_profile_area, 8);
        sViewsWithIds.put(ResourceIds.img_parental_control, 9);
        sViewsWithIds.put(ResourceIds.txt_description, 10);
        sViewsWithIds.put(ResourceIds.btn_create, 11);
        sViewsWithIds.put(ResourceIds.layout_profile_list_area, 12);
        sViewsWithIds.put(ResourceIds.layout_enable_parental_control, 13);
        sViewsWithIds.put(ResourceIds.txt_parental_control_enable_title, 14);
        sViewsWithIds.put(ResourceIds.profile_list_view, 15);
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public ParentalControlFragmentBinding(
            DataBindingComponent component,
            View root
    ) {
        this(
                component,
                root,
                mapBindings(component, root, 16, null, sViewsWithIds)
        );
    }

    public ParentalControlFragmentBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // 1 is the count of observed local fields, the status field in slot 0. Each cast index
        // must match sViewsWithIds; for example, bindings[11] is btn_create and bindings[15] the
        // profile list.
        super(
                component,
                root,
                1,
                ((Button) bindings[11]),
                ((Guideline) bindings[4]),
                ((ImageView) bindings[7]),
                ((ImageView) bindings[5]),
                ((ImageView) bindings[9]),
                ((ConstraintLayout) bindings[13]),
                ((ConstraintLayout) bindings[8]),
                ((ConstraintLayout) bindings[0]),
                ((ConstraintLayout) bindings[12]),
                ((ConstraintLayout) bindings[2]),
                ((RecyclerView) bindings[15]),
                ((Guideline) bindings[3]),
                ((Switch) bindings[1]),
                ((TextView) bindings[10]),
                ((TextView) bindings[14]),
                ((TextView) bindings[6])
        );
        this.contentLayout.setTag(null);
        this.parentalControlSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(
            ParentalControlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices, since any of the three low bits triggers a full rebind.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public final boolean onChangeViewModelEnabled(
            ObservableField<Boolean> ViewModelEnabled,
            int fieldId
    ) {
        // fieldId 0 is the whole-value change an ObservableField reports on set. Only that id sets
        // bit 1 and returns true; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModelEnabled((ObservableField<Boolean>)object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change arriving mid-binding sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelEnabled = false;
        ObservableField<Boolean> viewModelEnabled1 = null;
        ParentalControlViewModel viewModel = this.viewModel;

        // Mask 7 covers every dirty bit; for example, 2 after setViewModel or 1 after a status
        // change both pass.
        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled1 = viewModel.getStatus();
            }
            // Re-registers slot 0 on the current status field on each pass; passing null drops the
            // observer.
            updateRegistration(0, viewModelEnabled1);


            if (viewModelEnabled1 != null) {
                // read viewModel.enabled.get()
                viewModelEnabled = viewModelEnabled1.get();
            }


            // A null Boolean becomes false, so a missing view model, status or value leaves the
            // switch unchecked.
            viewModelEnabled = safeUnbox(viewModelEnabled);
        }
        if ((dirtyFlags & 7) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.parentalControlSwitch, viewModelEnabled);
        }
    }
}
