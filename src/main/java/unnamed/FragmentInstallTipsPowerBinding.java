/*
 * Extends the shared install tips binding with one SpeedTestResultViewModel variable, settable
 * directly or through setVariable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.telvetor.zyxelone.BR;

/** Binding of fragment_install_tips_power: the install tips views and the screen's view model. */
public class FragmentInstallTipsPowerBinding extends InstallTipsBinding {
    public SpeedTestResultViewModel mViewModel;

    public FragmentInstallTipsPowerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(SpeedTestResultViewModel viewModel) {
        this.mViewModel = viewModel;
        // Stores and notifies only. This class sets no dirty flag and requests no rebind.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than BR.viewModel return false, so this binding accepts only that variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((SpeedTestResultViewModel) variable);
        return true;
    }
}
