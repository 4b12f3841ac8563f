package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The class DataBinderMapperImpl builds for this layout: the same binding as FragmentExtenderInstallTipsTurnOnBinding. */
public class FragmentExtenderInstallTipsTurnOnBinding2 extends FragmentExtenderInstallTipsTurnOnBinding {
    public FragmentExtenderInstallTipsTurnOnBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
