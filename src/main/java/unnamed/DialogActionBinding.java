/*
 * Data-binding base class for a dialog action layout, holding final references to two buttons, two
 * icons, two containers and one text view that a subclass passes in.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final TextView text;

    /**
     * The first three arguments go to ViewDataBinding unchanged; the rest are stored once into
     * same-named fields and never reassigned.
     */
    public DialogActionBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, ImageView firstIcon, ImageView secondIcon, ConstraintLayout firstLayout, ConstraintLayout secondLayout, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.text = text;
    }
}
