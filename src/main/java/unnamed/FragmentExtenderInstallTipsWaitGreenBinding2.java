package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The class DataBinderMapperImpl builds for this layout: the same binding as FragmentExtenderInstallTipsWaitGreenBinding. */
public class FragmentExtenderInstallTipsWaitGreenBinding2 extends FragmentExtenderInstallTipsWaitGreenBinding {
    public FragmentExtenderInstallTipsWaitGreenBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
