/*
 * Gives typed access to the three buttons of the WPS connection tip screen through the standard
 * data-binding construction path, with nothing to bind. The public constructor collects the views
 * into a four-slot array with mapBindings: slot 0 is the root and slots 1 to 3 follow the id
 * table. The private constructor casts each slot to its Button field, re-tags the root and
 * requests one rebind. That rebind only resets the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_install_tips_connect_wps: next, and the links to the wait-green and Ethernet tips.
 */
public class FragmentExtenderInstallTipsConnectWpsBinding extends ViewDataBinding {
    /**
     * Id-to-slot table for mapBindings. For example, btn_connect_ethernet is placed in slot 3,
     * which the constructor casts into btnConnectEthernet.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.btn_wait_green, 2);
        sViewsWithIds.put(R.id.btn_connect_ethernet, 3);
    }

    public final Button btnNext;
    public final Button btnWaitGreen;
    public final Button btnConnectEthernet;
    private long mDirtyFlags = -1;

    public FragmentExtenderInstallTipsConnectWpsBinding(DataBindingComponent component, View root) {
        // The slot count is 4: the root plus three buttons. An id whose slot fell outside this
        // size would not fit the array.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentExtenderInstallTipsConnectWpsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.btnNext = (Button) bindings[1];
        this.btnWaitGreen = (Button) bindings[2];
        this.btnConnectEthernet = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can make a rebind.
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
