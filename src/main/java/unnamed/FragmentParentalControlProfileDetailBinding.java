/*
 * Collects twenty-three views of a profile screen into typed final fields: the header, the avatar,
 * name editing, the schedule and device lists and the delete buttons. The public constructor asks
 * mapBindings for a 24-slot array keyed by the id table, with the root at slot 0. The private
 * constructor casts each slot into its field in table order. No data is bound: the only state is a
 * dirty bit that invalidateAll sets and executeBindings clears, and setVariable refuses every
 * variable id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_parental_control_profile_detail, the create and detail screens of a parental-control
 * profile (no variables).
 */
public class FragmentParentalControlProfileDetailBinding extends ViewDataBinding {
    /**
     * Slots 1 to 23, one per view id, in the order the constructor reads them; a new view needs an
     * entry here, a field, a cast and a larger slot count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_profile_title, 2);
        sViewsWithIds.put(R.id.layout_header_primary, 3);
        sViewsWithIds.put(R.id.txt_edit_save, 4);
        sViewsWithIds.put(R.id.layout_header_secondary, 5);
        sViewsWithIds.put(R.id.txt_save, 6);
        sViewsWithIds.put(R.id.img_profile, 7);
        sViewsWithIds.put(R.id.txt_profile_initial, 8);
        sViewsWithIds.put(R.id.img_profile_camera, 9);
        sViewsWithIds.put(R.id.txt_profile_name, 10);
        sViewsWithIds.put(R.id.input_layout_profile_name, 11);
        sViewsWithIds.put(R.id.edit_profile_name, 12);
        sViewsWithIds.put(R.id.switch_profile_enable, 13);
        sViewsWithIds.put(R.id.txt_no_schedule, 14);
        sViewsWithIds.put(R.id.schedule_recycler_view, 15);
        sViewsWithIds.put(R.id.img_add_schedule, 16);
        sViewsWithIds.put(R.id.txt_add_schedule, 17);
        sViewsWithIds.put(R.id.txt_no_device, 18);
        sViewsWithIds.put(R.id.device_recycler_view, 19);
        sViewsWithIds.put(R.id.img_add_device, 20);
        sViewsWithIds.put(R.id.txt_add_device, 21);
        sViewsWithIds.put(R.id.btn_delete_selected, 22);
        sViewsWithIds.put(R.id.btn_delete_profile, 23);
    }

    /**
     * Every field is final and set once from its slot, so a screen can hold these references for
     * as long as it keeps the binding.
     */
    public final ImageView backButton;
    public final TextView profileTitleTextView;
    public final View headerPrimaryView;
    public final TextView editSaveButton;
    public final View headerSecondaryView;
    public final TextView saveButton;
    public final ImageView profileImageView;
    public final TextView profileInitialTextView;
    public final ImageView editImageButton;
    public final TextView profileNameTextView;
    public final TextInputLayout profileNameInputLayout;
    public final TextInputEditText profileNameEditText;
    public final Switch enableSwitch;
    public final TextView emptyScheduleView;
    public final RecyclerView scheduleRecyclerView;
    public final ImageView addScheduleButton;
    public final TextView addScheduleTextView;
    public final TextView emptyDeviceView;
    public final RecyclerView deviceRecyclerView;
    public final ImageView addDeviceButton;
    public final TextView addDeviceTextView;
    public final Button deleteSelectedButton;
    public final Button deleteProfileButton;
    private long mDirtyFlags = -1;

    public FragmentParentalControlProfileDetailBinding(DataBindingComponent component, View root) {
        // 24 is the highest slot, 23, plus one; the count must stay above every index in the table
        // or the array has no room for it.
        this(component, root, mapBindings(component, root, 24, null, sViewsWithIds));
    }

    private FragmentParentalControlProfileDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The last argument, 0, is the number of observable fields this binding can watch, which
        // is why onFieldChange never has anything to handle.
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.profileTitleTextView = (TextView) bindings[2];
        // The two header containers are typed as plain View, so the layout may use any view class
        // for them without the cast failing.
        this.headerPrimaryView = (View) bindings[3];
        this.editSaveButton = (TextView) bindings[4];
        this.headerSecondaryView = (View) bindings[5];
        this.saveButton = (TextView) bindings[6];
        this.profileImageView = (ImageView) bindings[7];
        this.profileInitialTextView = (TextView) bindings[8];
        this.editImageButton = (ImageView) bindings[9];
        this.profileNameTextView = (TextView) bindings[10];
        this.profileNameInputLayout = (TextInputLayout) bindings[11];
        this.profileNameEditText = (TextInputEditText) bindings[12];
        // Typed as the platform Switch rather than a compat switch, so the layout's view at this
        // id has to be that class or a subclass for the cast to succeed.
        this.enableSwitch = (Switch) bindings[13];
        this.emptyScheduleView = (TextView) bindings[14];
        this.scheduleRecyclerView = (RecyclerView) bindings[15];
        this.addScheduleButton = (ImageView) bindings[16];
        this.addScheduleTextView = (TextView) bindings[17];
        this.emptyDeviceView = (TextView) bindings[18];
        this.deviceRecyclerView = (RecyclerView) bindings[19];
        this.addDeviceButton = (ImageView) bindings[20];
        this.addDeviceTextView = (TextView) bindings[21];
        this.deleteSelectedButton = (Button) bindings[22];
        this.deleteProfileButton = (Button) bindings[23];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be retrieved from that view later.
        setRootTag(root);
        // Runs last, once every field is set, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until the next
            // executeBindings zeroes it.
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
    }
}
