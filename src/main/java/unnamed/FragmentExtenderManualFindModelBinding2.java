package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The class DataBinderMapperImpl builds for this layout: the same binding as FragmentExtenderManualFindModelBinding. */
public class FragmentExtenderManualFindModelBinding2 extends FragmentExtenderManualFindModelBinding {
    public FragmentExtenderManualFindModelBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
