/*
 * Maps the troubleshooting layout's pager and six indicator images onto typed fields and binds no
 * variables. mapBindings looks up each id from the table and returns an eight-slot array, and the
 * constructor casts slots 1 to 7 into the fields. Code that drives the pager reads these public
 * fields directly. The only shared state is a dirty flag under the object's monitor, which
 * executeBindings resets without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_ethernet_troubleshooting: the Ethernet troubleshooting pager and its six page dots (no
 * variables).
 */
public class FragmentEthernetTroubleshootingBinding extends ViewDataBinding {
    /**
     * The pager takes slot 1 and indicators 1 to 6 take slots 2 to 7. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator1, 2);
        sViewsWithIds.put(R.id.indicator2, 3);
        sViewsWithIds.put(R.id.indicator3, 4);
        sViewsWithIds.put(R.id.indicator4, 5);
        sViewsWithIds.put(R.id.indicator5, 6);
        sViewsWithIds.put(R.id.indicator6, 7);
    }

    public final ViewPager viewPager;
    public final ImageView indicator1;
    public final ImageView indicator2;
    public final ImageView indicator3;
    public final ImageView indicator4;
    public final ImageView indicator5;
    public final ImageView indicator6;
    /**
     * -1 marks every bit dirty before the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentEthernetTroubleshootingBinding(DataBindingComponent component, View root) {
        // 8 slots: the root, the pager and six indicators.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private FragmentEthernetTroubleshootingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 because no observable field is bound.
        super(component, root, 0);
        // The view under this id must be a ViewPager or a subclass, or the cast throws.
        this.viewPager = (ViewPager) bindings[1];
        this.indicator1 = (ImageView) bindings[2];
        this.indicator2 = (ImageView) bindings[3];
        this.indicator3 = (ImageView) bindings[4];
        this.indicator4 = (ImageView) bindings[5];
        this.indicator5 = (ImageView) bindings[6];
        this.indicator6 = (ImageView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Keeps this binding on the root view's tag.
        setRootTag(root);
        // Sets the single dirty bit and asks for a pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this never reports a change.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind runs later, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions, so the pass ends once the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
