/*
 * Exposes the message-list screen's nine views to its fragment and binds nothing. setVariable
 * rejects every id, onFieldChange ignores every notification, and executeBindings only clears the
 * dirty flag. The constructor maps the views once and calls invalidateAll, which schedules a
 * single empty pass; hasPendingBindings turns false after it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.R;

/**
 * Binding of fragment_message_list, the SMS conversations (no variables).
 */
public class FragmentMessageListBinding extends ViewDataBinding {
    /**
     * Each id fills one slot from 1 to 9, and slot 0 is the root view, hence 10 in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_cancel, 2);
        sViewsWithIds.put(R.id.img_add, 3);
        sViewsWithIds.put(R.id.txt_edit, 4);
        sViewsWithIds.put(R.id.button_select_all, 5);
        sViewsWithIds.put(R.id.button_unselect_all, 6);
        sViewsWithIds.put(R.id.txt_input_message_search, 7);
        sViewsWithIds.put(R.id.message_list_view, 8);
        sViewsWithIds.put(R.id.txt_delete, 9);
    }

    public final ImageView backButton;
    public final TextView cancelButton;
    public final ImageView addButton;
    public final TextView editButton;
    public final TextView selectAllButton;
    public final TextView unselectAllButton;
    public final EditText searchEditText;
    public final RecyclerView messageRecyclerView;
    public final TextView deleteButton;
    private long mDirtyFlags = -1;

    public FragmentMessageListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private FragmentMessageListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observable slots: nothing here calls updateRegistration.
        super(component, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        this.addButton = (ImageView) bindings[3];
        this.editButton = (TextView) bindings[4];
        this.selectAllButton = (TextView) bindings[5];
        this.unselectAllButton = (TextView) bindings[6];
        this.searchEditText = (EditText) bindings[7];
        this.messageRecyclerView = (RecyclerView) bindings[8];
        this.deleteButton = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, so no variable can be set on this binding.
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
        // Clearing the flag is the whole pass, and it is what turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
