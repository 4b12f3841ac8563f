/*
 * Builds the extender dead-zone layout as a DialogActionBinding, so screens use the view fields
 * that superclass declares. mapBindings fills an eight-slot array from the id table. The private
 * constructor passes slots 1 to 7 straight to the superclass constructor in its parameter order.
 * No variables are bound, and this class's own lock-guarded dirty flag only goes from
 * invalidateAll to executeBindings, which resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_extender_dead_zone_handle, the class DataBinderMapperImpl builds for it: the
 * DialogActionBinding the screen reads (close icon, picture, question, yes and no buttons; no variables).
 */
public class FragmentExtenderDeadZoneHandleBinding extends DialogActionBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the position of the same view in the superclass
        // constructor call below.
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.second_button, 2);
        sViewsWithIds.put(R.id.first_icon, 3);
        sViewsWithIds.put(R.id.second_icon, 4);
        sViewsWithIds.put(R.id.first_layout, 5);
        sViewsWithIds.put(R.id.second_layout, 6);
        sViewsWithIds.put(R.id.text, 7);
    }

    /**
     * This class's own flag. Starting at -1 makes the binding pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentExtenderDeadZoneHandleBinding(DataBindingComponent component, View root) {
        // 8 slots: the root plus the seven views the superclass takes.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private FragmentExtenderDeadZoneHandleBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes 0 observable fields, then buttons, icons, layouts and text in that order. A view
        // whose type differs makes its cast throw.
        super(component, root, 0, (Button) bindings[1], (Button) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // Sets bit 1 and schedules a pass that has nothing to bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false.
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
            // Nonzero until executeBindings runs.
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
