/*
 * Abstract data-binding base that keeps final references to the views of one layout, passed in by
 * a subclass constructor, plus a slot for a SharedViewModel. ViewDataBinding receives the binding
 * component, root view and local field count. The subclass supplies the typed views and implements
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvetor.zyxelone.viewModel.SharedViewModel;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final Button btnNext;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final ImageView imgFirst;

    public final ImageView imgSecond;

    public final ImageView imgThird;

    public final TextInputEditText inputFirst;

    public final TextInputEditText inputSecond;

    public final TextInputLayout layoutInputFirst;

    public final TextInputLayout layoutInputSecond;

    public final ConstraintLayout layoutContent;

    public final ConstraintLayout layoutTipsPackage;

    public final TextView txtTitle;

    public final TextView txtContent;

    public final TextView txtFirst;

    public final TextView txtSecond;

    /**
     * Not final, so it can be assigned after construction; the constructor leaves it null.
     */
    public SharedViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations, for example layoutContent
     * before guidelineStart, so a subclass must pass each view in this parameter order. Swapping
     * two views of the same type would still compile and bind the wrong view.
     */
    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnNext, Guideline guidelineEnd, ImageView imgFirst, ImageView imgSecond, ImageView imgThird, ConstraintLayout layoutContent, ConstraintLayout layoutTipsPackage, Guideline guidelineStart, TextView txtTitle, TextInputEditText inputFirst, TextInputEditText inputSecond, TextInputLayout layoutInputFirst, TextInputLayout layoutInputSecond, TextView txtContent, TextView txtFirst, TextView txtSecond) {
        // localFieldCount is the number of observable fields the binding tracks, passed straight
        // to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.guidelineEnd = guidelineEnd;
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.imgThird = imgThird;
        this.layoutContent = layoutContent;
        this.layoutTipsPackage = layoutTipsPackage;
        this.guidelineStart = guidelineStart;
        this.txtTitle = txtTitle;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.layoutInputFirst = layoutInputFirst;
        this.layoutInputSecond = layoutInputSecond;
        this.txtContent = txtContent;
        this.txtFirst = txtFirst;
        this.txtSecond = txtSecond;
    }

    /**
     * Abstract, so each concrete binding supplies how the model is stored and applied.
     */
    public abstract void setViewModel(SharedViewModel viewModel);
}
