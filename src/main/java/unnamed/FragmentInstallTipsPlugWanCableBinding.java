package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_install_tips_plug_wan_cable: the install tips views (back, next). */
public class FragmentInstallTipsPlugWanCableBinding extends InstallTipsBinding {
    public FragmentInstallTipsPlugWanCableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
