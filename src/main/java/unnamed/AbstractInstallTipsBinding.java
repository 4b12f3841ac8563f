/*
 * Abstract data-binding base that exposes the install tips views as final fields. A subclass fills
 * them through the constructor, which passes the component, root and observed field count on to
 * ViewDataBinding.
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
 * Views of the install tips screens (fragment_install_tips_*): back, next, title, text and image.
 */
public abstract class AbstractInstallTipsBinding extends ViewDataBinding {
    public final Button btnNext;
    public final ImageView imgBack;
    public final ImageView imgInstallTips;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final TextView txtContent;
    public final TextView txtTitle;

    /**
     * Two ConstraintLayouts and two TextViews sit next to each other in this parameter list, so
     * swapping them still compiles. The argument order must match the field assignments below.
     */
    protected AbstractInstallTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnNext, ImageView imgBack, ImageView imgInstallTips, ConstraintLayout layoutContent,
            ConstraintLayout layoutStatusBar, TextView txtContent, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.imgBack = imgBack;
        this.imgInstallTips = imgInstallTips;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }
}
