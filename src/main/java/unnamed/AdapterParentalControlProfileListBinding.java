/*
 * Data binding for one profile card: five views, no variables and no observed fields. mapBindings
 * fills a six-slot array from the card, and the private constructor casts slots 1 to 5 into
 * fields. invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the
 * object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_parental_control_profile_list, one profile card (no variables).
 */
public class AdapterParentalControlProfileListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_profile_icon, 1);
        sViewsWithIds.put(R.id.txt_profile_initial, 2);
        sViewsWithIds.put(R.id.txt_profile_name, 3);
        // view_status_indicator is kept as a plain View, so statusIndicator offers only View
        // members, such as background or visibility, without a cast.
        sViewsWithIds.put(R.id.view_status_indicator, 4);
        sViewsWithIds.put(R.id.txt_profile_status, 5);
    }

    public final ImageView profileIcon;
    public final TextView profileInitial;
    public final TextView profileName;
    public final View statusIndicator;
    public final TextView profileStatus;
    private long mDirtyFlags = -1;

    public AdapterParentalControlProfileListBinding(DataBindingComponent component, View root) {
        // There are 6 slots: the five mapped ids in slots 1 to 5, plus slot 0 for the tagged view.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private AdapterParentalControlProfileListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // A cast fails at construction with ClassCastException if the view found for that id has
        // another class.
        this.profileIcon = (ImageView) bindings[1];
        this.profileInitial = (TextView) bindings[2];
        this.profileName = (TextView) bindings[3];
        this.statusIndicator = (View) bindings[4];
        this.profileStatus = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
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
