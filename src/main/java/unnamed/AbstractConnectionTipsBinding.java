/*
 * Abstract data-binding base that exposes views a subclass has already found as public final
 * fields. The subclass passes the views to the constructor, which forwards the component, root and
 * field count to ViewDataBinding and then stores each view once.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_extender_install_tips_package (the package tip: what is in the box);
 * ConnectionTipsBinding maps them.
 */
public abstract class AbstractConnectionTipsBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned. Each field holds whatever the subclass
     * passed, with no null check here.
     */
    public final Button btnNext;
    public final ImageView imgBack;
    public final ImageView imgDevice;
    public final ImageView imgEthernetCable;
    public final ImageView imgPowerAdapter;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final ConstraintLayout layoutTipsPackage;
    public final TextView txtContent;
    public final TextView txtDevice;
    public final TextView txtEthernetCable;
    public final TextView txtPowerAdapter;
    public final TextView txtTitle;

    /**
     * localFieldCount is the number of observable fields the base class tracks for this layout.
     * Many of the view arguments share a type, so swapping two of them still compiles, and only
     * their position ties each one to its field.
     */
    protected AbstractConnectionTipsBinding(DataBindingComponent component, View root, int localFieldCount,
            Button btnNext, ImageView imgBack, ImageView imgDevice, ImageView imgEthernetCable,
            ImageView imgPowerAdapter, ConstraintLayout layoutContent, ConstraintLayout layoutStatusBar,
            ConstraintLayout layoutTipsPackage, TextView txtContent, TextView txtDevice,
            TextView txtEthernetCable, TextView txtPowerAdapter, TextView txtTitle) {
        super(component, root, localFieldCount);
        this.btnNext = btnNext;
        this.imgBack = imgBack;
        this.imgDevice = imgDevice;
        this.imgEthernetCable = imgEthernetCable;
        this.imgPowerAdapter = imgPowerAdapter;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.layoutTipsPackage = layoutTipsPackage;
        this.txtContent = txtContent;
        this.txtDevice = txtDevice;
        this.txtEthernetCable = txtEthernetCable;
        this.txtPowerAdapter = txtPowerAdapter;
        this.txtTitle = txtTitle;
    }
}
