/*
 * Collects the lost-connection troubleshooting screen's Wi-Fi settings button, try-again button
 * and back image into final fields. mapBindings scans the inflated tree and returns a four-slot
 * array: the root at slot 0, then the three views in the order of the id table. The protected
 * constructor, also used by FragmentExtenderLostConnectionTroubleShootingBinding2, casts each slot
 * and hands the root's tag to this binding. Rebinding exists only for the base class and changes
 * nothing on screen.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_lost_connection_trouble_shooting: open the phone's Wi-Fi settings, try again, back (no variables).
 */
public class FragmentExtenderLostConnectionTroubleShootingBinding extends ViewDataBinding {
    /**
     * For example, img_back is given slot 3 here, and the constructor casts bindings[3] to
     * ImageView for imgBack.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_open_wifi_settings, 1);
        sViewsWithIds.put(R.id.btn_try_again, 2);
        sViewsWithIds.put(R.id.img_back, 3);
    }

    public final Button btnOpenWifiSettings;
    public final Button btnTryAgain;
    public final ImageView imgBack;
    private long mDirtyFlags = -1;

    public FragmentExtenderLostConnectionTroubleShootingBinding(DataBindingComponent component, View root) {
        // Four slots: one root plus three mapped views.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    protected FragmentExtenderLostConnectionTroubleShootingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.btnOpenWifiSettings = (Button) bindings[1];
        this.btnTryAgain = (Button) bindings[2];
        this.imgBack = (ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, which only resets it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false and no state is stored.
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
