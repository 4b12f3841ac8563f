/*
 * Gathers eleven views of a signal-result screen into typed final fields, among them two result
 * layouts with their images and texts, and stores a lifecycle owner. mapBindings fills a
 * twelve-slot array from the id table, with the root at slot 0, and the private constructor casts
 * it slot by slot. setOwner and invalidateAll raise dirty bits and schedule a pass.
 * executeBindings clears them without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_signal_result: the graded signal (icon or online/offline status), its
 * wording and the two action buttons.
 */
public class FragmentSignalResultBinding extends ViewDataBinding {
    /**
     * Eleven ids, slots 1 to 11, read in this order by the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_logo, 1);
        sViewsWithIds.put(R.id.btn_normal_text_top, 2);
        sViewsWithIds.put(R.id.btn_normal_text_bottom, 3);
        sViewsWithIds.put(R.id.layout_signal, 4);
        sViewsWithIds.put(R.id.img_signal, 5);
        sViewsWithIds.put(R.id.txt_name, 6);
        sViewsWithIds.put(R.id.layout_net, 7);
        sViewsWithIds.put(R.id.img_net, 8);
        sViewsWithIds.put(R.id.txt_check_status, 9);
        sViewsWithIds.put(R.id.txt_signal_result, 10);
        sViewsWithIds.put(R.id.txt_desc, 11);
    }

    public final ImageView btnLogo;
    public final Button btnNormalTextTop;
    public final Button btnNormalTextBottom;
    public final LinearLayout layoutSignal;
    public final ImageView imgSignal;
    public final TextView txtName;
    public final LinearLayout layoutNet;
    public final ImageView imgNet;
    public final TextView txtCheckStatus;
    public final TextView txtSignalResult;
    public final TextView txtDesc;
    private LifecycleOwner mOwner;
    private long mDirtyFlags = -1;

    public FragmentSignalResultBinding(DataBindingComponent component, View root) {
        // Twelve is the highest slot, 11, plus one for the root at 0.
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private FragmentSignalResultBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange has none to report.
        super(component, root, 0);
        this.btnLogo = (ImageView) bindings[1];
        this.btnNormalTextTop = (Button) bindings[2];
        this.btnNormalTextBottom = (Button) bindings[3];
        this.layoutSignal = (LinearLayout) bindings[4];
        this.imgSignal = (ImageView) bindings[5];
        this.txtName = (TextView) bindings[6];
        this.layoutNet = (LinearLayout) bindings[7];
        this.imgNet = (ImageView) bindings[8];
        this.txtCheckStatus = (TextView) bindings[9];
        this.txtSignalResult = (TextView) bindings[10];
        this.txtDesc = (TextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a direct call reaches this, as setVariable returns false for every id. The owner is
     * stored for getOwner and bit 1 is raised.
     */
    public void setOwner(LifecycleOwner owner) {
        this.mOwner = owner;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public LifecycleOwner getOwner() {
        return mOwner;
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
            // invalidateAll uses bit 2, distinct from setOwner's bit 1.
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
        // Clearing all flags is the whole pass; hasPendingBindings then reports false until a
        // setter or invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
