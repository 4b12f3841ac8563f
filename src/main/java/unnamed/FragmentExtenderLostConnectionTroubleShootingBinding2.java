package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The class DataBinderMapperImpl builds for this layout: the same binding as FragmentExtenderLostConnectionTroubleShootingBinding. */
public class FragmentExtenderLostConnectionTroubleShootingBinding2 extends FragmentExtenderLostConnectionTroubleShootingBinding {
    public FragmentExtenderLostConnectionTroubleShootingBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
