/*
 * Maps the extender connecting layout onto five typed view fields and holds a viewModel variable
 * that no view expression reads. The public constructor fills a six-slot array through
 * mapBindings, and the private one casts slots 1 to 5 into the text views, the loading animation
 * and the image. setVariable routes the viewModel id to setViewModel, which only stores the
 * reference. executeBindings clears the monitor-guarded dirty flag and binds nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderConnectingViewModel;

/**
 * Binding of fragment_extender_connecting: title, content, countdown, the loading animation and the extended mark.
 */
public class FragmentExtenderConnectingBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 follow the table, with slot 0 reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_countdown, 3);
        sViewsWithIds.put(R.id.img_loading, 4);
        sViewsWithIds.put(R.id.img_extended, 5);
    }

    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvCountdown;
    public final LottieAnimationView imgLoading;
    public final ImageView imgExtended;
    /**
     * Written by setViewModel and returned by getViewModel. executeBindings does not read it.
     */
    protected ExtenderConnectingViewModel mViewModel;
    /**
     * -1 keeps the binding pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentExtenderConnectingBinding(DataBindingComponent component, View root) {
        // 6 is the root plus the five mapped views.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentExtenderConnectingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable fields, since the view model exposes nothing observed here.
        super(component, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.tvCountdown = (TextView) bindings[3];
        // The loading view must be a LottieAnimationView under this id, or the cast fails.
        this.imgLoading = (LottieAnimationView) bindings[4];
        this.imgExtended = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ExtenderConnectingViewModel viewModel) {
        // Stores the reference only: no dirty bit is set, no listener is notified and no rebind is
        // requested.
        this.mViewModel = viewModel;
    }

    public ExtenderConnectingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A value of another type makes this cast throw. A matching value is stored and
            // reported as accepted.
            setViewModel((ExtenderConnectingViewModel) variable);
            return true;
        }
        // Any id other than viewModel is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a pass, which only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has zeroed the flag.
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
