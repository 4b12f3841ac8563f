/*
 * Abstract binding that keeps four views of its layout as final fields, filled once by the
 * constructor from views a subclass has already looked up; it adds no variables or binding logic
 * of its own.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of fragment_extender_analyzing_signal (a title over the loading animation);
 * LoadingBindingImpl maps them.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    public final LottieAnimationView loadingView;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final TextView txtTitle;

    protected LoadingBinding(DataBindingComponent component, View root, int localFieldCount,
            LottieAnimationView loadingView, ConstraintLayout layoutContent, ConstraintLayout layoutStatusBar,
            TextView txtTitle) {
        // localFieldCount tells the base class how many observable fields the subclass will track.
        super(component, root, localFieldCount);
        this.loadingView = loadingView;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.txtTitle = txtTitle;
    }
}
