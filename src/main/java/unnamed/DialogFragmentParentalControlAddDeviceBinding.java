package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The name DataBinderMapperImpl builds dialog_fragment_parental_control_add_device under; the binding itself is DialogParentalControlAddDeviceBinding.
 */
public class DialogFragmentParentalControlAddDeviceBinding extends DialogParentalControlAddDeviceBinding {
    public DialogFragmentParentalControlAddDeviceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
