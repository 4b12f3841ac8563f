/*
 * Holds final references to the views of the PUK and new-PIN entry screen. A subclass hands in
 * each view once through the protected constructor, and the fields never change afterwards. The
 * binding accepts no data-binding variables, so nothing is written into these views through
 * bindings; any text, error or listener on them is set by code that reads these fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_sim_enter_puk (PinPukBindingImpl builds it), under the names SimEnterPukFragment
 * reads: confirmButton is btn_done, backButton img_back, pukInput/pukInputLayout the PUK field,
 * pinInput/pinInputLayout the new PIN field.
 */
public abstract class PinPukBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final Guideline endGuideline;
    public final ImageView backButton;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final Guideline startGuideline;
    public final TextView txtContent;
    public final TextInputEditText pinInput;
    public final TextInputEditText pukInput;
    public final TextInputLayout pinInputLayout;
    public final TextInputLayout pukInputLayout;
    public final TextView txtNewPin;
    public final TextView txtPuk;
    public final TextView txtTitle;

    /**
     * Arguments are stored by position, and several neighbours share a type: two
     * TextInputEditTexts, two TextInputLayouts, two Guidelines, two ConstraintLayouts and four
     * TextViews. A swapped pair still compiles. For example, passing pukInput where pinInput
     * belongs would make the screen read the PUK from the new-PIN field. localFieldCount goes
     * unchanged to ViewDataBinding, which sizes its table of observed fields by it.
     */
    protected PinPukBinding(DataBindingComponent component, View root, int localFieldCount, Button confirmButton,
                            Guideline endGuideline, ImageView backButton, ConstraintLayout layoutContent,
                            ConstraintLayout layoutStatusBar, Guideline startGuideline, TextView txtContent,
                            TextInputEditText pinInput, TextInputEditText pukInput, TextInputLayout pinInputLayout,
                            TextInputLayout pukInputLayout, TextView txtNewPin, TextView txtPuk, TextView txtTitle) {
        super(component, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.endGuideline = endGuideline;
        this.backButton = backButton;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.startGuideline = startGuideline;
        this.txtContent = txtContent;
        this.pinInput = pinInput;
        this.pukInput = pukInput;
        this.pinInputLayout = pinInputLayout;
        this.pukInputLayout = pukInputLayout;
        this.txtNewPin = txtNewPin;
        this.txtPuk = txtPuk;
        this.txtTitle = txtTitle;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not taken. This holds for
        // every id, because the layout has nothing to bind.
        return false;
    }
}
