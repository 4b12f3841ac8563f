package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_dialog_tips (ShareBottomDialogFragment's tips dialog, inflated through its
 * view stub): the same views as the image dialog (title, close, image, content and the two buttons,
 * no variables).
 */
public class FragmentDialogTipsBinding extends FragmentDialogShowImageBinding {
    public FragmentDialogTipsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
