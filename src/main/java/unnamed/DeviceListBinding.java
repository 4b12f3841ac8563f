/*
 * Declares the typed view references of the device-list screen and its single viewModel variable;
 * a subclass supplies setViewModel and the binding work. setVariable routes the BR.viewModel id to
 * setViewModel, so code that sets layout variables by id ends up on the same path as a direct
 * call. The constructor only stores the views it is handed, in the order given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceListViewModel;

/**
 * Binding of fragment_telvetor_device_list (the own devices, with reboot all and reset all), as
 * the binding compiler declares it: the views in the order DeviceListBindingImpl passes them, and
 * the viewModel variable.
 */
public abstract class DeviceListBinding extends ViewDataBinding {
    public final RecyclerView deviceListView;
    public final ConstraintLayout deviceRebootAllArea;
    public final Guideline endGuideline;
    public final ImageView imgBack;
    public final ImageView imgDeviceRebootIcon;
    public final ImageView imgDeviceRebootNext;
    public final ConstraintLayout layoutStatusBar;
    public final Guideline startGuideline;
    public final TextView txtDeviceRebootContent;
    public final TextView txtDeviceResetAll;
    public final TextView txtTitle;
    /**
     * Protected so the implementing subclass writes it in setViewModel; getViewModel returns
     * whatever was last stored here, which is null until then.
     */
    protected TelvetorDeviceListViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * with it. The views are stored exactly as passed, so a caller that passes them in another
     * order mixes up the fields.
     */
    protected DeviceListBinding(DataBindingComponent component, View root, int localFieldCount,
            RecyclerView deviceListView, ConstraintLayout deviceRebootAllArea, Guideline endGuideline,
            ImageView imgBack, ImageView imgDeviceRebootIcon, ImageView imgDeviceRebootNext,
            ConstraintLayout layoutStatusBar, Guideline startGuideline, TextView txtDeviceRebootContent,
            TextView txtDeviceResetAll, TextView txtTitle) {
        super(component, root, localFieldCount);
        this.deviceListView = deviceListView;
        this.deviceRebootAllArea = deviceRebootAllArea;
        this.endGuideline = endGuideline;
        this.imgBack = imgBack;
        this.imgDeviceRebootIcon = imgDeviceRebootIcon;
        this.imgDeviceRebootNext = imgDeviceRebootNext;
        this.layoutStatusBar = layoutStatusBar;
        this.startGuideline = startGuideline;
        this.txtDeviceRebootContent = txtDeviceRebootContent;
        this.txtDeviceResetAll = txtDeviceResetAll;
        this.txtTitle = txtTitle;
    }

    public abstract void setViewModel(TelvetorDeviceListViewModel viewModel);

    public TelvetorDeviceListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false to tell the caller this binding has no such variable. For
        // BR.viewModel, a value of another type makes the cast below throw ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((TelvetorDeviceListViewModel) variable);
        return true;
    }
}
