package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_install_tips_keep_away: the install tips views (back, next). */
public class FragmentInstallTipsKeepAwayBinding extends InstallTipsBinding {
    public FragmentInstallTipsKeepAwayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
