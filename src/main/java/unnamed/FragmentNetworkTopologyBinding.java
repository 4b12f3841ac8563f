/*
 * Shows or hides the Extend-network button according to the view model's meshSupported field. The
 * back and Network buttons and the tree view are only exposed as fields. Setting the view model, a
 * change to meshSupported or invalidateAll marks a dirty bit and schedules a rebind.
 * executeBindings then re-reads the field, keeps it registered as observed slot 0 and updates the
 * button's visibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.view.network.TopologyTreeView;
import com.telvetor.zyxelone.viewModel.network.NetworkTopologyViewModel;

/**
 * Binding of fragment_network_topology: back, Network and Extend-network buttons and the tree;
 * the Extend-network button shows only where viewModel.meshSupported holds.
 */
public class FragmentNetworkTopologyBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The Extend-network button is not listed: it sits in slot 1 and is found by its binding
        // tag. Slot 0 is the root, giving 5 slots.
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_network, 3);
        sViewsWithIds.put(R.id.topology_tree_view, 4);
    }

    public final ImageView btnBack;
    public final Button btnExtendNetwork;
    public final Button btnNetwork;
    public final TopologyTreeView topologyTreeView;
    private NetworkTopologyViewModel mViewModel;
    // bit 0: meshSupported, bit 1: viewModel, bit 2: invalidateAll
    private long mDirtyFlags = -1;

    public FragmentNetworkTopologyBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentNetworkTopologyBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, 0, for meshSupported.
        super(component, root, 1);
        this.btnExtendNetwork = (Button) bindings[1];
        this.btnBack = (ImageView) bindings[2];
        this.btnNetwork = (Button) bindings[3];
        this.topologyTreeView = (TopologyTreeView) bindings[4];
        this.btnExtendNetwork.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(NetworkTopologyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public NetworkTopologyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NetworkTopologyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on slot 0 marks the meshSupported bit. Returning
        // true lets the base class schedule the rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which the 0x7 mask in executeBindings
            // includes.
            mDirtyFlags = 0x4L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> meshSupported = mViewModel == null ? null : mViewModel.getMeshSupported();
            // Passing null when no view model is set drops the observer from any field registered
            // earlier.
            updateRegistration(0, meshSupported);
            boolean shown = safeUnbox(meshSupported == null ? null : meshSupported.get());
            // GONE rather than INVISIBLE, so the hidden button takes no space. Example:
            // meshSupported null or false makes safeUnbox return false, giving GONE; true gives
            // VISIBLE.
            btnExtendNetwork.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
