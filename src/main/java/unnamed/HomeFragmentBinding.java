/*
 * Data-binding base class for the home screen layout. It keeps final references to the screen's
 * buttons, containers, icons, divider, spacer and text views, all supplied once through the
 * constructor. It also has two mutable view model slots, one for home and one shared, which
 * subclasses handle through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.telvetor.zyxelone.viewModel.SharedViewModel;
import com.telvetor.zyxelone.viewModel.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Not final, and neither is sharedViewModel, so both can change after construction; the view
     * fields cannot.
     */
    public HomeViewModel homeViewModel;
    public SharedViewModel sharedViewModel;
    public final MaterialButton actionButton1;
    public final MaterialButton actionButton2;
    public final Button backButton;
    public final ConstraintLayout cardLayout1;
    public final ConstraintLayout cardLayout2;
    public final ConstraintLayout cardLayout3;
    public final ConstraintLayout cardLayout4;
    public final MaterialDivider divider;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final Button nextButton;
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    /**
     * Typed as a plain View rather than a widget, so only generic View operations are available on
     * it.
     */
    public final View spacer;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;

    /**
     * The parameter order differs from the field declaration order. For example, backButton and
     * nextButton come first here but are declared after the action buttons, so callers must pass
     * views in this constructor order.
     */
    public HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, Button nextButton, ConstraintLayout headerLayout, MaterialDivider divider, View spacer, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ConstraintLayout cardLayout1, ConstraintLayout cardLayout2, LinearLayout rowLayout1, LinearLayout rowLayout2, ConstraintLayout cardLayout3, LinearLayout rowLayout3, ConstraintLayout cardLayout4, MaterialButton actionButton1, MaterialButton actionButton2, ConstraintLayout footerLayout, TextView titleText, TextView subtitleText, TextView statusText, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4) {
        // The first three arguments go to ViewDataBinding unchanged, and each view is then stored
        // into the field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.spacer = spacer;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.cardLayout1 = cardLayout1;
        this.cardLayout2 = cardLayout2;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.cardLayout3 = cardLayout3;
        this.rowLayout3 = rowLayout3;
        this.cardLayout4 = cardLayout4;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
    }

    /**
     * Abstract hooks; each subclass decides how a new view model is attached to the layout.
     */
    public abstract void setHomeViewModel(HomeViewModel arg1);

    public abstract void setSharedViewModel(SharedViewModel arg1);
}
