/*
 * Gives the fragment typed access to the root layout, the back arrow and four clickable rows, and
 * keeps the root itself as rootLayout. No values are bound, so setVariable and onFieldChange
 * return false for any input, and executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_help: back and the troubleshooting, community, feedback and LED-tips rows
 * (no variables).
 */
public class FragmentHelpBinding extends ViewDataBinding {
    /**
     * Only the five child ids are mapped. The root needs no entry because the code reads it from
     * slot 0 as rootLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.troubleshooting_button, 2);
        sViewsWithIds.put(R.id.community_button, 3);
        sViewsWithIds.put(R.id.feedback_button, 4);
        sViewsWithIds.put(R.id.led_tips_button, 5);
    }

    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final LinearLayout troubleshootingButton;
    public final LinearLayout communityButton;
    public final LinearLayout feedbackButton;
    public final LinearLayout ledTipsButton;
    private long mDirtyFlags = -1;

    public FragmentHelpBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentHelpBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Slot 0 is the layout root; it must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.troubleshootingButton = (LinearLayout) bindings[2];
        this.communityButton = (LinearLayout) bindings[3];
        this.feedbackButton = (LinearLayout) bindings[4];
        this.ledTipsButton = (LinearLayout) bindings[5];
        // Clears the layout tag the inflated root carries. setRootTag then records this binding on
        // the root, so later lookups from the view reach this object.
        this.rootLayout.setTag(null);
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
