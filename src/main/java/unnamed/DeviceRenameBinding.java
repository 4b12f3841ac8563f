/*
 * Data-binding base class for the device rename layout. It holds final references to the layout's
 * guidelines, containers, texts and name input, plus one mutable view model slot. A subclass
 * supplies the views through the constructor and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.viewModel.devices.DeviceRenameViewModel;

public abstract class DeviceRenameBinding extends ViewDataBinding {
    /**
     * Unlike the views, this is not final; it is the only field here that can change after
     * construction.
     */
    public DeviceRenameViewModel viewModel;
    public final Guideline firstGuideline;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final Guideline secondGuideline;
    public final TextView messageText;
    public final TextView secondText;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameInputLayout;
    public final TextView cancelButtonText;
    public final TextView fourthText;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged, and each
     * remaining argument is stored once into the field of the same name.
     */
    public DeviceRenameBinding(Object bindingComponent, View root, int localFieldCount, Guideline firstGuideline, ConstraintLayout firstLayout, ConstraintLayout secondLayout, Guideline secondGuideline, TextView messageText, TextView secondText, TextInputEditText nameInput, TextInputLayout nameInputLayout, TextView cancelButtonText, TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstGuideline = firstGuideline;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.secondGuideline = secondGuideline;
        this.messageText = messageText;
        this.secondText = secondText;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.cancelButtonText = cancelButtonText;
        this.fourthText = fourthText;
    }

    /**
     * Subclass hook for attaching the rename view model.
     */
    public abstract void setViewModel(DeviceRenameViewModel arg);
}
