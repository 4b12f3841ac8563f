/*
 * Data binding for one conversation row with no variables. mapBindings fills a five-slot array
 * from the row, and the private constructor picks four views out of it. mDirtyFlags alone tracks
 * whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of adapter_message_list, one sender's row of the SMS conversations (no variables).
 */
public class AdapterMessageListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow id order: checkbox goes to selectCheckBox, txt_phone_number to
        // phoneText, txt_sms_context to contentText and img_unread to unreadImage.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.txt_phone_number, 2);
        sViewsWithIds.put(R.id.txt_sms_context, 3);
        sViewsWithIds.put(R.id.img_unread, 4);
    }

    public final CheckBox selectCheckBox;
    public final TextView phoneText;
    public final TextView contentText;
    public final ImageView unreadImage;
    private long mDirtyFlags = -1;

    public AdapterMessageListBinding(DataBindingComponent component, View root) {
        // The count of 5 is the four mapped ids plus slot 0. An id not found in the row leaves its
        // slot, and so its field, null.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private AdapterMessageListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.selectCheckBox = (CheckBox) bindings[1];
        this.phoneText = (TextView) bindings[2];
        this.contentText = (TextView) bindings[3];
        this.unreadImage = (ImageView) bindings[4];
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
        // super receives 0 observed fields, so there is nothing to react to and no change is
        // reported.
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
            // Nothing is bound from expressions; only the pending mark is cleared.
            mDirtyFlags = 0;
        }
    }
}
