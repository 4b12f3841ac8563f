package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_extender_reposition_tips: the same views as the troubleshooting tips (the slide
 * pager and its four page dots, no variables).
 */
public class FragmentExtenderRepositionTipsBinding extends FragmentExtenderTroubleshootingTipsBinding {
    public FragmentExtenderRepositionTipsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
