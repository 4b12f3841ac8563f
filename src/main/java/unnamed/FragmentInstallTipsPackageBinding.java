/*
 * Adds a SpeedTestStateViewModel variable to the inherited install tips views, settable directly
 * or through setVariable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.telvetor.zyxelone.BR;

/** Binding of fragment_install_tips_package: the install tips views and the screen's view model. */
public class FragmentInstallTipsPackageBinding extends InstallTipsBinding {
    public SpeedTestStateViewModel mViewModel;

    public FragmentInstallTipsPackageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(SpeedTestStateViewModel viewModel) {
        this.mViewModel = viewModel;
        // Only notifies BR.viewModel listeners. This class sets no dirty flag and requests no
        // rebind.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // A value of another type under BR.viewModel fails here with ClassCastException.
        setViewModel((SpeedTestStateViewModel) variable);
        return true;
    }
}
