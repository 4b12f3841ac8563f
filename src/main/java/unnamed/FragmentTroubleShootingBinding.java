/*
 * Gives typed access to the three buttons of the troubleshooting layout; there are no variables,
 * so a binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_trouble_shooting: its three buttons (no variables).
 */
public class FragmentTroubleShootingBinding extends ViewDataBinding {
    /**
     * Slot table: first, second and third button take slots 1 to 3, after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.second_button, 2);
        sViewsWithIds.put(R.id.third_button, 3);
    }

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    private long mDirtyFlags = -1;

    public FragmentTroubleShootingBinding(DataBindingComponent component, View root) {
        // Four slots: the root plus the three buttons.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private FragmentTroubleShootingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields, so no observables are ever registered and onFieldChange always
        // returns false.
        super(component, root, 0);
        this.firstButton = (Button) bindings[1];
        this.secondButton = (Button) bindings[2];
        this.thirdButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since the layout declares none.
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
