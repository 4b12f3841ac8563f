/*
 * Holds the views of a PIN-entry screen as public final fields, which a concrete binding subclass
 * fills in through the constructor. The constructor hands the root and local field count to
 * ViewDataBinding before storing the twelve views. setVariable reports every variable as
 * unhandled, so data-binding setVariable calls have no effect on this binding.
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
 * Views of fragment_sim_unlock_pin (PinEntryBinding builds it), under the names SimUnlockPinFragment
 * reads: confirmButton is btn_done, skipButton img_back, closeButton img_close, titleText txt_title.
 */
public abstract class PinEntryBindingBase extends ViewDataBinding {
    public final Button confirmButton;
    public final Guideline endGuideline;
    public final ImageView skipButton;
    public final ImageView closeButton;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final Guideline startGuideline;
    public final TextView txtContent;
    public final TextInputEditText pinEditText;
    public final TextInputLayout pinInputLayout;
    public final TextView txtPin;
    public final TextView titleText;

    /**
     * Two pairs share a type, the two Guidelines and the ImageViews skipButton and closeButton, so
     * a swap there still compiles; the subclass must pass the arguments in exactly this order.
     */
    protected PinEntryBindingBase(DataBindingComponent component, View root, int localFieldCount, Button confirmButton,
                                  Guideline endGuideline, ImageView skipButton, ImageView closeButton,
                                  ConstraintLayout layoutContent, ConstraintLayout layoutStatusBar, Guideline startGuideline,
                                  TextView txtContent, TextInputEditText pinEditText, TextInputLayout pinInputLayout,
                                  TextView txtPin, TextView titleText) {
        // Java requires super to run first; only then are the views assigned, each stored as given
        // without any null check.
        super(component, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.endGuideline = endGuideline;
        this.skipButton = skipButton;
        this.closeButton = closeButton;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.startGuideline = startGuideline;
        this.txtContent = txtContent;
        this.pinEditText = pinEditText;
        this.pinInputLayout = pinInputLayout;
        this.txtPin = txtPin;
        this.titleText = titleText;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both arguments are ignored, so no id or value, including null, changes any state, and
        // the caller gets false each time.
        return false;
    }
}
