/*
 * Supplies the mobile-data screen's fifteen mapped views to the ScreenLayoutBinding constructor
 * and adds only the binding bookkeeping. There are no variables or observed fields: setVariable
 * and onFieldChange refuse everything. executeBindings just clears the dirty flag that
 * invalidateAll set in the constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_mobile_data (no variables): the screen's views as ScreenLayoutBinding names
 * them; bodyLayout is the data-roaming row, footerLayout the SIM &amp; PIN row.
 */
public class FragmentMobileDataBinding extends ScreenLayoutBinding {
    /**
     * Ids fill slots 1 to 14 and the root takes slot 0, so the array has 15 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.body_layout, 2);
        sViewsWithIds.put(R.id.footer_layout, 3);
        sViewsWithIds.put(R.id.top_guideline, 4);
        sViewsWithIds.put(R.id.icon_back, 5);
        sViewsWithIds.put(R.id.icon_close, 6);
        sViewsWithIds.put(R.id.icon_help, 7);
        sViewsWithIds.put(R.id.icon_menu, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.bottom_guideline, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.subtitle_text, 12);
        sViewsWithIds.put(R.id.message_text, 13);
        sViewsWithIds.put(R.id.action_text, 14);
    }

    private long mDirtyFlags = -1;

    public FragmentMobileDataBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private FragmentMobileDataBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException. Slot 0, the root, is passed third, after slots 1 and 2, so the
        // argument order follows the superclass constructor rather than slot order.
        super(component, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[3], (Guideline) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[9], (Guideline) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        // Clears rootLayout's tag after mapping. setRootTag then records this binding on root.
        rootLayout.setTag(null);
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
        // The whole pass: clearing the flag ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
