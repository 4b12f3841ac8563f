package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_install_tips_sim: the install tips views (back, next). */
public class FragmentInstallTipsSimBinding extends InstallTipsBinding {
    public FragmentInstallTipsSimBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
