/*
 * Binds the SIM-exhausted screen: two buttons and a SharedViewModel variable that no binding
 * expression reads. Setting the variable stores it and reports the property change, but it raises
 * no dirty bit. executeBindings therefore only resets the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.SharedViewModel;

/**
 * Binding of fragment_sim_exhausted: the back and help-centre buttons and the viewModel variable
 * (the activity's SharedViewModel; the layout binds nothing to it).
 */
public class FragmentSimExhaustedBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.community_button, 2);
    }

    public final Button backButton;
    public final Button communityButton;
    /**
     * executeBindings never reads this field; getViewModel returns it as it was stored.
     */
    public SharedViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentSimExhaustedBinding(DataBindingComponent component, View root) {
        // Three slots: the root, the back button and the community button.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentSimExhaustedBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.backButton = (Button) bindings[1];
        this.communityButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SharedViewModel viewModel) {
        // notifyPropertyChanged tells listeners on this binding that viewModel changed. Unlike
        // invalidateAll, it sets no dirty bit and requests no rebind.
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    public SharedViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if any object other than a SharedViewModel
            // arrives under the viewModel id. Null passes the cast and clears the field.
            setViewModel((SharedViewModel) variable);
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
