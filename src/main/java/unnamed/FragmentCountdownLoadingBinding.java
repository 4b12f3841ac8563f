/*
 * Exposes the countdown screen's title, content, animation and timer views, and holds a state view
 * model that no expression uses. The views are found by id only, and a binding pass sets no view,
 * so their text and animation change only through the public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import unnamed.CompassStateViewModel;

/**
 * Binding of fragment_countdown_loading: title, content, the loading animation and the timer text.
 */
public class FragmentCountdownLoadingBinding extends ViewDataBinding {
    /**
     * Four id-to-slot entries; slot 0 is the root, hence five slots in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.loading_animation, 3);
        sViewsWithIds.put(R.id.timer_text, 4);
    }

    public final TextView titleText;
    public final TextView contentText;
    public final LottieAnimationView loadingAnimation;
    public final TextView timerText;
    /**
     * Protected, so subclasses can read it directly; the public getter returns the same reference.
     */
    protected CompassStateViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentCountdownLoadingBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentCountdownLoadingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleText = (TextView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.loadingAnimation = (LottieAnimationView) bindings[3];
        this.timerText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(CompassStateViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, which is enough while no view depends on the
        // model.
        this.mViewModel = viewModel;
    }

    public CompassStateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller this layout has no such variable. A wrong
        // object type for viewModel throws ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((CompassStateViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass as due.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
