/*
 * Keeps the new-message screen's two inputs and the view model's receiverNumber and messageContent
 * fields in step in both directions. Setting the view model, or a change to an observed field,
 * marks a dirty bit and schedules a rebind. executeBindings then copies only the affected field
 * into its EditText and registers that field as observed slot 0 or 1. Typing goes the other way:
 * the inverse listeners write the text back into the field, which then notifies onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.home.message.MessageAddNewViewModel;

/**
 * Binding of fragment_message_add_new: the number and the message inputs are bound both ways to
 * the view model's receiverNumber and messageContent. Dirty bits: 0x1 receiverNumber, 0x2
 * messageContent, 0x4 view model, 0x8 full rebind.
 */
public class FragmentMessageAddNewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }

    public final EditText phoneEditText;
    public final EditText messageEditText;
    public final ImageView backButton;
    public final Button sendButton;
    public MessageAddNewViewModel mViewModel;
    private long mDirtyFlags = -1;

    /** Typing writes the number into viewModel.receiverNumber. */
    private final InverseBindingListener phoneEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read when the text changes, not when the watcher is installed, so the
            // watcher follows later setViewModel calls without being reattached. While there is no
            // view model, typed text is not stored.
            MessageAddNewViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getReceiverNumber().set(TextViewBindingAdapter.getTextString(phoneEditText));
            }
        }
    };

    /** Typing writes the message into viewModel.messageContent. */
    private final InverseBindingListener messageEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            MessageAddNewViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getMessageContent().set(TextViewBindingAdapter.getTextString(messageEditText));
            }
        }
    };

    public FragmentMessageAddNewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentMessageAddNewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two observable slots: 0 for receiverNumber and 1 for messageContent, matching the
        // updateRegistration calls and the bits set in onFieldChange.
        super(component, root, 2);
        this.phoneEditText = (EditText) bindings[1];
        this.messageEditText = (EditText) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.sendButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Slots 1 and 2 have no entry in sViewsWithIds, so mapBindings located these inputs by
        // their binding tags. The tags are cleared here once mapping is done.
        this.phoneEditText.setTag(null);
        this.messageEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(MessageAddNewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MessageAddNewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MessageAddNewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only slot 0 or 1 notified with BR._all, the id an ObservableField reports on
        // set. The slot number becomes its bit: slot 1 gives 1L << 1 = 0x2, the messageContent
        // bit. Returning true lets the base class schedule the rebind.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing, because 0x8 matches every mask in
            // executeBindings. It is also the only bit that installs the text watchers.
            mDirtyFlags = 0x8L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageAddNewViewModel viewModel = mViewModel;
        ObservableField<String> receiverNumber = viewModel != null ? viewModel.getReceiverNumber() : null;
        ObservableField<String> messageContent = viewModel != null ? viewModel.getMessageContent() : null;
        // 0xd is 0x1 | 0x4 | 0x8. The number is redrawn when receiverNumber changed, the view
        // model changed or a full rebind is due, but not when only messageContent (0x2) changed.
        if ((dirtyFlags & 0xdL) != 0) {
            // Registering null when there is no view model drops the listener from whatever field
            // slot 0 held before.
            updateRegistration(0, receiverNumber);
            TextViewBindingAdapter.setText(phoneEditText, receiverNumber != null ? receiverNumber.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, messageContent);
            TextViewBindingAdapter.setText(messageEditText, messageContent != null ? messageContent.get() : null);
        }
        // Watchers are attached only on a full rebind. The inverse listeners look up mViewModel
        // themselves, so a view-model change alone needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(phoneEditText, null, null, null, phoneEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(messageEditText, null, null, null, messageEditTextAttrChanged);
        }
    }
}
