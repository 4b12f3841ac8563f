/*
 * Ties the welcome layout's three buttons to fields: the public constructor has mapBindings fill a
 * four-slot array, and the private one reads the buttons out of it, registers the binding on the
 * root and schedules a first rebind. With no variables or observed fields, a rebind only clears
 * the dirty flag, so hasPendingBindings stays true from construction until executeBindings next
 * runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_welcome: its three buttons (no variables).
 */
public class FragmentWelcomeBinding extends ViewDataBinding {
    /**
     * Maps each button's id to its slot in the bindings array; slot 0 is kept for the root, which
     * is why mapBindings is asked for 4 slots (root plus 3 buttons).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_change_language, 1);
        sViewsWithIds.put(R.id.btn_scan_qr_code, 2);
        sViewsWithIds.put(R.id.btn_connect_device, 3);
    }

    public final Button btnChangeLanguage;
    public final Button btnScanQrCode;
    public final Button btnConnectDevice;
    private long mDirtyFlags = -1;

    public FragmentWelcomeBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentWelcomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.btnChangeLanguage = (Button) bindings[1];
        this.btnScanQrCode = (Button) bindings[2];
        this.btnConnectDevice = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding(root) looks it
        // up.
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
    }
}
