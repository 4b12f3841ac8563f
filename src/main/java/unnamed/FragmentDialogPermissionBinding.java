package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_dialog_permission (ShareBottomDialogFragment's permission dialog, inflated
 * through its view stub): the same views as the normal dialog (title, close, content and the two
 * buttons, no variables).
 */
public class FragmentDialogPermissionBinding extends FragmentDialogNormalBinding {
    public FragmentDialogPermissionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
