/*
 * Data binding for one chat message row without variables. The constructor collects four views
 * from a five-slot array built by mapBindings, and the dirty-flag methods only mark and clear a
 * pending rebind.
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
 * Binding of adapter_message_chat, one message of a conversation (no variables).
 */
public class AdapterMessageChatBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_date, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.receive_text, 3);
        sViewsWithIds.put(R.id.send_text, 4);
    }

    /**
     * Field and id names differ: dateText comes from txt_date, selectCheckBox from checkbox,
     * messageText from receive_text and otherMessageText from send_text, matching slots 1 to 4.
     */
    public final TextView dateText;
    public final CheckBox selectCheckBox;
    public final TextView messageText;
    public final TextView otherMessageText;
    private long mDirtyFlags = -1;

    public AdapterMessageChatBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private AdapterMessageChatBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.dateText = (TextView) bindings[1];
        // Each cast fails with ClassCastException if the view found for that id has another type.
        this.selectCheckBox = (CheckBox) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.otherMessageText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks a pending rebind, which requestRebind then schedules.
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
