/*
 * Holds the views of the parental-control screen as public final fields and its view model in a
 * protected field. A concrete subclass passes each view into the constructor and implements
 * setViewModel. The generic setVariable entry point of data binding routes any
 * ParentalControlViewModel to that setViewModel, so callers can bind by type without knowing the
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlViewModel;

/**
 * Views of fragment_parental_control (tips with the create button, or the profile list with the
 * master switch) and its one variable, viewModel. ParentalControlFragmentBinding binds them.
 */
public abstract class ParentalControlBinding extends ViewDataBinding {
    public final Button createProfileButton;
    public final Guideline endGuideline;
    public final ImageView addProfileButton;
    public final ImageView backButton;
    public final ImageView imgParentalControl;
    public final ConstraintLayout layoutEnableParentalControl;
    public final ConstraintLayout tipsLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout profileListLayout;
    public final ConstraintLayout layoutStatusBar;
    public final RecyclerView profileRecyclerView;
    public final Guideline startGuideline;
    public final Switch parentalControlSwitch;
    public final TextView txtDescription;
    public final TextView txtParentalControlEnableTitle;
    public final TextView txtTitle;
    /**
     * Not assigned in this class; setViewModel, implemented by the subclass, is the path that sets
     * it.
     */
    protected ParentalControlViewModel viewModel;

    /**
     * Many arguments share a type (four ImageView-free ConstraintLayouts, three ImageViews, three
     * TextViews, two Guidelines), so the compiler will not catch two swapped; the subclass must
     * pass them in exactly this order.
     */
    protected ParentalControlBinding(DataBindingComponent component, View root, int localFieldCount,
            Button createProfileButton, Guideline endGuideline, ImageView addProfileButton, ImageView backButton,
            ImageView imgParentalControl, ConstraintLayout layoutEnableParentalControl, ConstraintLayout tipsLayout,
            ConstraintLayout contentLayout, ConstraintLayout profileListLayout, ConstraintLayout layoutStatusBar,
            RecyclerView profileRecyclerView, Guideline startGuideline, Switch parentalControlSwitch,
            TextView txtDescription, TextView txtParentalControlEnableTitle, TextView txtTitle) {
        // Java requires super to run first, so the views are stored only after ViewDataBinding has
        // been set up with the root and localFieldCount.
        super(component, root, localFieldCount);
        this.createProfileButton = createProfileButton;
        this.endGuideline = endGuideline;
        this.addProfileButton = addProfileButton;
        this.backButton = backButton;
        this.imgParentalControl = imgParentalControl;
        this.layoutEnableParentalControl = layoutEnableParentalControl;
        this.tipsLayout = tipsLayout;
        this.contentLayout = contentLayout;
        this.profileListLayout = profileListLayout;
        this.layoutStatusBar = layoutStatusBar;
        this.profileRecyclerView = profileRecyclerView;
        this.startGuideline = startGuideline;
        this.parentalControlSwitch = parentalControlSwitch;
        this.txtDescription = txtDescription;
        this.txtParentalControlEnableTitle = txtParentalControlEnableTitle;
        this.txtTitle = txtTitle;
    }

    /**
     * Called by setVariable below whenever the variable is a ParentalControlViewModel.
     */
    public abstract void setViewModel(ParentalControlViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the runtime type decides: variableId is never read, so any ParentalControlViewModel
        // is accepted whatever id it comes with, while null or any other type returns false and
        // leaves viewModel untouched.
        if (variable instanceof ParentalControlViewModel) {
            setViewModel((ParentalControlViewModel) variable);
            return true;
        }
        return false;
    }
}
