/*
 * Declares the views of one tip-slide page and its two variables, the slide's view model and its
 * index. The constructor takes the page's views in layout order and stores each in a final field.
 * Several views are stored under two field names at once, so both names point to the same view
 * object. Subclasses implement the two setters, and setVariable here accepts no id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adapter_share_slide_view, one page of the tip slides (SlideShareBinding builds it).
 * The fields carry the names TipPagerAdapter reads; the buttons also carry the names the
 * binding's click wiring uses.
 */
public abstract class AdapterShareSlideViewBinding extends ViewDataBinding {
    /**
     * The same Button object as tvMore2, since the constructor assigns both from the btnHelpCenter
     * parameter.
     */
    public final Button btnHelpCenter;
    /**
     * The same Button object as tvMore, since the constructor assigns both from btnMainAction.
     */
    public final Button btnMainAction;
    /**
     * The same ImageView as bdTips, and ivPrevious below is the same view as ivLeftArrow.
     */
    public final ImageView ivClose;
    public final ImageView ivPrevious;
    public final TextView txtBack;
    public final TextView txtNext;
    public final TextView txtSkip;
    public final Button tvMore;
    public final Button tvMore2;
    public final ImageView bdTips;
    public final ImageView ivLeftArrow;
    public final ImageView ivTips;
    public final TextView txtTitle;
    public final TextView txtContent;
    /**
     * These are two five-row columns. Each row name takes one parameter in order: cell1Row1 to
     * cell1Row5 fill top, middle, bottom, wall and last of column 1, and cell2Row1 to cell2Row5
     * fill column 2.
     */
    public final TextView txtTop1, txtMiddle1, txtBottom1, txtWall1, txtLast1;
    public final TextView txtTop2, txtMiddle2, txtBottom2, txtWall2, txtLast2;
    public final ConstraintLayout llCheckModem;
    public final ConstraintLayout helpHiddenView;
    public final LinearLayout ledOnlyView;
    public final LinearLayout llRedotShow;
    public final RelativeLayout llAll;
    /**
     * Neither this nor slideIndex is set by the constructor, so both hold null until something
     * assigns them.
     */
    public SlideViewModel viewModel;
    public Integer slideIndex;

    /**
     * The parameter names differ from the field names, and the body maps each one, for example
     * linearMainActionBtns to llRedotShow and relativeNextBtns to llAll.
     */
    protected AdapterShareSlideViewBinding(DataBindingComponent component, View root, int localFieldCount,
            Button btnHelpCenter, Button btnMainAction,
            TextView cell1Row1, TextView cell1Row2, TextView cell1Row3, TextView cell1Row4, TextView cell1Row5,
            TextView cell2Row1, TextView cell2Row2, TextView cell2Row3, TextView cell2Row4, TextView cell2Row5,
            ConstraintLayout constraintLayout, Guideline guidelineHorizontal, Guideline guidelineHorizontalForButton,
            ImageView imgPlacementTip, ImageView ivClose, ImageView ivPrevious, ConstraintLayout layoutContent,
            ConstraintLayout layoutStatusBar, Barrier leftBarrier, LinearLayout linearLayout,
            LinearLayout linearMainActionBtns, RelativeLayout relativeNextBtns,
            TextView txtBack, TextView txtContent, TextView txtNext, TextView txtSkip, TextView txtTitle) {
        super(component, root, localFieldCount);
        // A chained assignment runs right to left: tvMore2 receives the parameter first, then
        // btnHelpCenter receives the same reference.
        this.btnHelpCenter = this.tvMore2 = btnHelpCenter;
        this.btnMainAction = this.tvMore = btnMainAction;
        this.txtTop1 = cell1Row1;
        this.txtMiddle1 = cell1Row2;
        this.txtBottom1 = cell1Row3;
        this.txtWall1 = cell1Row4;
        this.txtLast1 = cell1Row5;
        this.txtTop2 = cell2Row1;
        this.txtMiddle2 = cell2Row2;
        this.txtBottom2 = cell2Row3;
        this.txtWall2 = cell2Row4;
        this.txtLast2 = cell2Row5;
        this.llCheckModem = constraintLayout;
        this.ivTips = imgPlacementTip;
        this.ivClose = this.bdTips = ivClose;
        this.ivPrevious = this.ivLeftArrow = ivPrevious;
        this.helpHiddenView = layoutStatusBar;
        this.ledOnlyView = linearLayout;
        this.llRedotShow = linearMainActionBtns;
        this.llAll = relativeNextBtns;
        this.txtBack = txtBack;
        this.txtContent = txtContent;
        this.txtNext = txtNext;
        this.txtSkip = txtSkip;
        this.txtTitle = txtTitle;
    }

    public abstract void setSlideIndex(Integer slideIndex);

    public abstract void setViewModel(SlideViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns false for every id, so a caller that sets variables by id reports them as
        // not taken; values reach the page only through setSlideIndex and setViewModel.
        return false;
    }
}
