/*
 * Exposes the connecting screen's device image and loading animation, and holds a view model that
 * no expression reads. Because nothing is bound, setting the model schedules no pass, and a pass
 * only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.common.ConnectingToDeviceViewModel;

/**
 * Binding of fragment_connecting_to_device: the router image, the loading animation, and the
 * viewModel variable (no expression reads it).
 */
public class FragmentConnectingToDeviceBinding extends ViewDataBinding {
    /**
     * Image in slot 1, animation in slot 2 and root in slot 0, matching the three-slot array
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_device, 1);
        sViewsWithIds.put(R.id.loading_animation, 2);
    }

    public final ImageView deviceImage;
    public final LottieAnimationView loadingAnimation;
    public ConnectingToDeviceViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentConnectingToDeviceBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentConnectingToDeviceBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observed fields, so no registration ever leads to onFieldChange.
        super(component, root, 0);
        this.deviceImage = (ImageView) bindings[1];
        // The cast requires the layout to hold the Lottie animation view under this id.
        this.loadingAnimation = (LottieAnimationView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ConnectingToDeviceViewModel viewModel) {
        // Stores the reference only; hasPendingBindings is unchanged.
        this.mViewModel = viewModel;
    }

    public ConnectingToDeviceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the viewModel id, as set through the generic variable API, to the typed setter.
        if (BR.viewModel == variableId) {
            setViewModel((ConnectingToDeviceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 as the marker for everything. Any non-zero value makes
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 2L;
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
