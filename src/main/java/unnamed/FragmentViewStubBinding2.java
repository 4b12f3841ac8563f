/*
 * Binds the layout whose only mapped child is a ViewStub, wrapping the stub in a ViewStubProxy so
 * that a binding can be attached to whatever layout the stub inflates. executeBindings passes each
 * pass on to that inner binding once it exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_view_stub (ShareBottomDialogFragment): the stub each dialog style fills.
 */
public class FragmentViewStubBinding2 extends FragmentViewStubBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_stub, 1);
    }

    /**
     * Set to 1 by invalidateAll and cleared by executeBindings. It covers only this outer binding;
     * the inner binding keeps its own flags.
     */
    private long mDirtyFlags = -1;

    public FragmentViewStubBinding2(DataBindingComponent component, View root) {
        // Two slots: the root and the stub.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private FragmentViewStubBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Wraps the raw stub in a proxy and hands it to the parent, which exposes it as viewStub.
        super(component, root, 0, new ViewStubProxy((ViewStub) bindings[1]));
        // Links the proxy to this binding, so that the layout inflated from the stub gets its own
        // binding, reachable through getBinding.
        this.viewStub.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Before inflation, or when the inflated layout has no binding, getBinding is null and
        // nothing is passed on. Once it exists, executeBindingsOn runs the inner binding's pending
        // pass as part of this one.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
}
