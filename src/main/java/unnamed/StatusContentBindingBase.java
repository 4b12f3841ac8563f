/*
 * Holds final references to the steady-state tips views and the SpeedTestSettingsViewModel. A
 * subclass passes the views through the protected constructor and stores the model in
 * setViewModel, since this class never assigns viewModel.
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
 * Views of the steady-state install tips (fragment_install_tips_steady_state); the icon's
 * visibility follows the view model's iconVisibility.
 */
public abstract class StatusContentBindingBase extends ViewDataBinding {
    public final Button btnNext;
    public final ImageView imgBack;
    public final ImageView imgIcon;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final TextView txtContent;
    public final TextView txtTitle;
    /**
     * Null until setViewModel runs. There is no getter, so only subclasses read it.
     */
    protected SpeedTestSettingsViewModel viewModel;

    /**
     * Views are stored by position. The two ConstraintLayouts, the two ImageViews and the two
     * TextViews each share a type, so a swapped pair still compiles. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected StatusContentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnNext, ImageView imgBack, ImageView imgIcon, ConstraintLayout layoutContent,
            ConstraintLayout layoutStatusBar, TextView txtContent, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    public abstract void setViewModel(SpeedTestSettingsViewModel viewModel);
}
