/*
 * Abstract data-binding base that holds final, typed references to fifteen views of a screen
 * layout: linear and constraint layouts, guidelines, icons and texts. Its constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding and stores each view as
 * given. A subclass must supply the views, typically taken from its mapped bindings array.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenLayoutBinding extends ViewDataBinding {
    public final LinearLayout bodyLayout;
    public final Guideline bottomGuideline;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ImageView iconBack;
    public final ImageView iconClose;
    public final ImageView iconHelp;
    public final ImageView iconMenu;
    public final LinearLayout headerLayout;
    public final ConstraintLayout rootLayout;
    public final Guideline topGuideline;
    public final TextView actionText;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass views
     * in this constructor's order. localFieldCount tells ViewDataBinding how many observables the
     * subclass tracks.
     */
    public ScreenLayoutBinding(Object c, View v, int localFieldCount, LinearLayout headerLayout, LinearLayout bodyLayout,
                               ConstraintLayout rootLayout, LinearLayout footerLayout, Guideline topGuideline,
                               ImageView iconBack, ImageView iconClose, ImageView iconHelp, ImageView iconMenu,
                               ConstraintLayout contentLayout, Guideline bottomGuideline, TextView titleText,
                               TextView subtitleText, TextView messageText, TextView actionText) {
        super(c, v, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.topGuideline = topGuideline;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.iconHelp = iconHelp;
        this.iconMenu = iconMenu;
        this.contentLayout = contentLayout;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }
}
