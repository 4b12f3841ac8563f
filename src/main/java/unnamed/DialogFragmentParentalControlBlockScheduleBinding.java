package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The name DataBinderMapperImpl builds dialog_fragment_parental_control_block_schedule under; the binding itself is ScheduleDialogBinding.
 */
public class DialogFragmentParentalControlBlockScheduleBinding extends ScheduleDialogBinding {
    public DialogFragmentParentalControlBlockScheduleBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
