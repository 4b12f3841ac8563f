/*
 * Abstract data-binding base that keeps the signal result screen's views as public final fields. A
 * subclass passes each view to the constructor, which hands the component, root and observed field
 * count to ViewDataBinding. It then stores the views, which are set once and never reassigned.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_extender_signal_result (the new extender's signal, graded);
 * SignalResultBinding maps them.
 */
public abstract class AbstractSignalResultBinding extends ViewDataBinding {
    public final Button btnSignalResultMain;
    public final Button btnSignalResultSecondary;
    public final ImageView imgSignalResultClose;
    public final ImageView imgSignalResultDevice;
    public final ImageView imgSignalResultStatus;
    public final ConstraintLayout layoutContent;
    /**
     * layoutDeviceContent, signalArea and signalResultStatusArea are LinearLayouts, unlike the
     * ConstraintLayout fields. Code that changes their children's layout parameters therefore
     * needs LinearLayout.LayoutParams.
     */
    public final LinearLayout layoutDeviceContent;
    public final ConstraintLayout layoutStatusBar;
    public final LinearLayout signalArea;
    public final LinearLayout signalResultStatusArea;
    public final TextView txtSignalMode;
    public final TextView txtSignalResultContent;
    public final TextView txtSignalResultTitle;

    /**
     * Thirteen views come after localFieldCount. Three ImageViews, three LinearLayouts and three
     * TextViews share types, so a swap compiles, and only the order of the assignments below ties
     * each argument to its field.
     */
    protected AbstractSignalResultBinding(DataBindingComponent component, View root, int localFieldCount,
            Button btnSignalResultMain, Button btnSignalResultSecondary, ImageView imgSignalResultClose,
            ImageView imgSignalResultDevice, ImageView imgSignalResultStatus, ConstraintLayout layoutContent,
            LinearLayout layoutDeviceContent, ConstraintLayout layoutStatusBar, LinearLayout signalArea,
            LinearLayout signalResultStatusArea, TextView txtSignalMode, TextView txtSignalResultContent,
            TextView txtSignalResultTitle) {
        super(component, root, localFieldCount);
        this.btnSignalResultMain = btnSignalResultMain;
        this.btnSignalResultSecondary = btnSignalResultSecondary;
        this.imgSignalResultClose = imgSignalResultClose;
        this.imgSignalResultDevice = imgSignalResultDevice;
        this.imgSignalResultStatus = imgSignalResultStatus;
        this.layoutContent = layoutContent;
        this.layoutDeviceContent = layoutDeviceContent;
        this.layoutStatusBar = layoutStatusBar;
        this.signalArea = signalArea;
        this.signalResultStatusArea = signalResultStatusArea;
        this.txtSignalMode = txtSignalMode;
        this.txtSignalResultContent = txtSignalResultContent;
        this.txtSignalResultTitle = txtSignalResultTitle;
    }
}
