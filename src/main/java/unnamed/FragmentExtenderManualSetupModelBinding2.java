package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The class DataBinderMapperImpl builds for this layout: the same binding as FragmentExtenderManualSetupModelBinding. */
public class FragmentExtenderManualSetupModelBinding2 extends FragmentExtenderManualSetupModelBinding {
    public FragmentExtenderManualSetupModelBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
