/*
 * Binds one speed-test history row: a checkbox plus date, download and upload text views, with no
 * variables. The constructor looks the views up by id into fields and calls invalidateAll. The
 * flag methods then track only whether a binding pass is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_speed_test_history, one row of the speed-test history (no variables).
 */
public class AdapterSpeedTestHistoryBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot, 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.txt_date, 2);
        sViewsWithIds.put(R.id.txt_download_result, 3);
        sViewsWithIds.put(R.id.txt_upload_result, 4);
    }

    public final CheckBox checkbox;
    public final TextView txtDate;
    public final TextView txtDownloadResult;
    public final TextView txtUploadResult;
    /**
     * Starts at -1, all bits set, and the constructor's invalidateAll narrows it to 1 before any
     * pass runs.
     */
    private long mDirtyFlags = -1;

    public AdapterSpeedTestHistoryBinding(DataBindingComponent component, View root) {
        // Asks for 5 slots: the root at 0 and the four ids at 1 to 4.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private AdapterSpeedTestHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.checkbox = (CheckBox) bindings[1];
        this.txtDate = (TextView) bindings[2];
        this.txtDownloadResult = (TextView) bindings[3];
        this.txtUploadResult = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true right after construction.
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
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under, so a reader sees a finished value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Has no expressions to evaluate, so a pass consists of clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
