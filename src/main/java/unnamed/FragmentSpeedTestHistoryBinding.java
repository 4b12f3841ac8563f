/*
 * Fills the view fields declared by SpeedTestHistoryBinding from the inflated history layout and
 * accepts a SpeedTestHistoryViewModel as its one variable. The superclass constructor takes the
 * views by position, with null where this layout has no matching view, so the argument order must
 * match the parent's parameter order. The view model is only stored: no expression reads it, and
 * setting it requests no rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestHistoryViewModel;

/**
 * Binding of fragment_speed_test_history (SpeedTestHistoryBinding's views): the two tabs, back,
 * edit / cancel / select all / delete, the title and the list of results.
 */
public class FragmentSpeedTestHistoryBinding extends SpeedTestHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.speedtest, 1);
        sViewsWithIds.put(R.id.diagnostic, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.speed_test_history_view, 4);
        sViewsWithIds.put(R.id.button_cancel, 5);
        sViewsWithIds.put(R.id.button_delete, 6);
        sViewsWithIds.put(R.id.button_edit, 7);
        sViewsWithIds.put(R.id.button_select_all, 8);
        sViewsWithIds.put(R.id.txt_title, 9);
    }

    /**
     * Nonzero while a pass is pending. invalidateAll sets it to 2 and executeBindings clears it to
     * 0.
     */
    private long mDirtyFlags = -1;

    public FragmentSpeedTestHistoryBinding(DataBindingComponent component, View root) {
        // Ten slots: the root plus the nine ids in the table above.
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private FragmentSpeedTestHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from argument order. The first tab is slot 1, while the second tab
        // (slot 2) is passed after the list. The three null arguments stand for parent fields that
        // this layout does not map.
        super(component, root, 0, (MaterialButton) bindings[1], null, (ImageView) bindings[3], null,
                (RecyclerView) bindings[4], (MaterialButton) bindings[2], null, (TextView) bindings[5],
                (Button) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(SpeedTestHistoryViewModel speedTestHistoryViewModel) {
        // Writes the field inherited from SpeedTestHistoryBinding directly. No dirty bit is
        // raised, so a later executeBindings has nothing new to apply.
        this.viewModel = speedTestHistoryViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SpeedTestHistoryViewModel) variable);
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
            // Uses bit 2 here rather than 1. Either value only makes hasPendingBindings true,
            // because executeBindings clears the flags without testing any bit.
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
