/*
 * Binds the block-schedule dialog's layout to typed fields. mapBindings walks the inflated view
 * tree once and fills one array slot for each view whose id appears in sViewsWithIds. The private
 * constructor then casts each slot into its field. The dialog has no variables or observed fields,
 * so the dirty-flag methods only track whether a rebind is pending. Construction calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then clears
 * the mark without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of dialog_fragment_parental_control_block_schedule, the block-schedule dialog (no variables).
 */
public class ScheduleDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot numbers must
     * match the indices the private constructor reads: R.id.txt_save goes to slot 2, which is cast
     * into saveButton. Slot 0 is left for the root view, so it has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_cancel, 1);
        sViewsWithIds.put(R.id.txt_save, 2);
        sViewsWithIds.put(R.id.layout_start_time, 3);
        sViewsWithIds.put(R.id.txt_start_hour, 4);
        sViewsWithIds.put(R.id.txt_start_minute, 5);
        sViewsWithIds.put(R.id.layout_start_picker, 6);
        sViewsWithIds.put(R.id.picker_start_hour, 7);
        sViewsWithIds.put(R.id.picker_start_minute, 8);
        sViewsWithIds.put(R.id.layout_stop_time, 9);
        sViewsWithIds.put(R.id.txt_stop_hour, 10);
        sViewsWithIds.put(R.id.txt_stop_minute, 11);
        sViewsWithIds.put(R.id.layout_stop_picker, 12);
        sViewsWithIds.put(R.id.picker_stop_hour, 13);
        sViewsWithIds.put(R.id.picker_stop_minute, 14);
        sViewsWithIds.put(R.id.layout_mon, 15);
        sViewsWithIds.put(R.id.view_mon_indicator, 16);
        sViewsWithIds.put(R.id.txt_mon, 17);
        sViewsWithIds.put(R.id.layout_tue, 18);
        sViewsWithIds.put(R.id.view_tue_indicator, 19);
        sViewsWithIds.put(R.id.txt_tue, 20);
        sViewsWithIds.put(R.id.layout_wed, 21);
        sViewsWithIds.put(R.id.view_wed_indicator, 22);
        sViewsWithIds.put(R.id.txt_wed, 23);
        sViewsWithIds.put(R.id.layout_thu, 24);
        sViewsWithIds.put(R.id.view_thu_indicator, 25);
        sViewsWithIds.put(R.id.txt_thu, 26);
        sViewsWithIds.put(R.id.layout_fri, 27);
        sViewsWithIds.put(R.id.view_fri_indicator, 28);
        sViewsWithIds.put(R.id.txt_fri, 29);
        sViewsWithIds.put(R.id.layout_sat, 30);
        sViewsWithIds.put(R.id.view_sat_indicator, 31);
        sViewsWithIds.put(R.id.txt_sat, 32);
        sViewsWithIds.put(R.id.layout_sun, 33);
        sViewsWithIds.put(R.id.view_sun_indicator, 34);
        sViewsWithIds.put(R.id.txt_sun, 35);
    }

    public final TextView cancelButton;
    public final TextView saveButton;
    public final View startTimeLayout;
    public final TextView startHourText;
    public final TextView startMinuteText;
    public final View startPickerLayout;
    public final NumberPicker startHourPicker;
    public final NumberPicker startMinutePicker;
    public final View stopTimeLayout;
    public final TextView stopHourText;
    public final TextView stopMinuteText;
    public final View stopPickerLayout;
    public final NumberPicker stopHourPicker;
    public final NumberPicker stopMinutePicker;
    public final View monLayout;
    public final View monIndicator;
    public final TextView monText;
    public final View tueLayout;
    public final View tueIndicator;
    public final TextView tueText;
    public final View wedLayout;
    public final View wedIndicator;
    public final TextView wedText;
    public final View thuLayout;
    public final View thuIndicator;
    public final TextView thuText;
    public final View friLayout;
    public final View friIndicator;
    public final TextView friText;
    public final View satLayout;
    public final View satIndicator;
    public final TextView satText;
    public final View sunLayout;
    public final View sunIndicator;
    public final TextView sunText;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before any pass has run.
     * invalidateAll narrows it to the single bit 1, the only flag this binding uses.
     */
    private long mDirtyFlags = -1;

    public ScheduleDialogBinding(DataBindingComponent component, View root) {
        // 36 is the size of the array: the root at index 0 plus the 35 mapped ids. Null means the
        // layout includes no sub-layouts.
        this(component, root, mapBindings(component, root, 36, null, sViewsWithIds));
    }

    private ScheduleDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields, since the layout declares no variables to watch.
        super(component, root, 0);
        this.cancelButton = (TextView) bindings[1];
        this.saveButton = (TextView) bindings[2];
        this.startTimeLayout = (View) bindings[3];
        this.startHourText = (TextView) bindings[4];
        this.startMinuteText = (TextView) bindings[5];
        this.startPickerLayout = (View) bindings[6];
        this.startHourPicker = (NumberPicker) bindings[7];
        this.startMinutePicker = (NumberPicker) bindings[8];
        this.stopTimeLayout = (View) bindings[9];
        this.stopHourText = (TextView) bindings[10];
        this.stopMinuteText = (TextView) bindings[11];
        this.stopPickerLayout = (View) bindings[12];
        this.stopHourPicker = (NumberPicker) bindings[13];
        this.stopMinutePicker = (NumberPicker) bindings[14];
        this.monLayout = (View) bindings[15];
        this.monIndicator = (View) bindings[16];
        this.monText = (TextView) bindings[17];
        this.tueLayout = (View) bindings[18];
        this.tueIndicator = (View) bindings[19];
        this.tueText = (TextView) bindings[20];
        this.wedLayout = (View) bindings[21];
        this.wedIndicator = (View) bindings[22];
        this.wedText = (TextView) bindings[23];
        this.thuLayout = (View) bindings[24];
        this.thuIndicator = (View) bindings[25];
        this.thuText = (TextView) bindings[26];
        this.friLayout = (View) bindings[27];
        this.friIndicator = (View) bindings[28];
        this.friText = (TextView) bindings[29];
        this.satLayout = (View) bindings[30];
        this.satIndicator = (View) bindings[31];
        this.satText = (TextView) bindings[32];
        this.sunLayout = (View) bindings[33];
        this.sunIndicator = (View) bindings[34];
        this.sunText = (TextView) bindings[35];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. The rebind's executeBindings clears the flag
        // to 0, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings. A flag set
        // here therefore cannot be lost between another thread's read and its reset.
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
            // There is nothing to bind, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
