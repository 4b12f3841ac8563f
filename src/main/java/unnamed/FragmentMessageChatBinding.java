/*
 * Holds the chat screen's views and ties the message input to the view model's messageContent
 * field in both directions. The header buttons, list and send button are only exposed as fields. A
 * view-model change, a messageContent change or invalidateAll each sets its dirty bit and
 * schedules a rebind. executeBindings rewrites the input's text on any of them and attaches the
 * text watcher only on a full rebind. Typing writes back through messageInputAttrChanged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.R;
import com.telvetor.zyxelone.viewModel.home.message.MessageChatViewModel;

/**
 * Binding of fragment_message_chat: the message input and the view model's messageContent are
 * bound both ways. Dirty bits: 0x1 messageContent, 0x2 view model, 0x4 full rebind.
 */
public class FragmentMessageChatBinding extends ViewDataBinding {
    /**
     * Ids fill slots 2 to 9 and slot 0 is the root. Slot 1, the message input, is found by its
     * binding tag, giving the 10 entries passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_cancel, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_edit, 5);
        sViewsWithIds.put(R.id.txt_delete, 6);
        sViewsWithIds.put(R.id.device_chat_view, 7);
        sViewsWithIds.put(R.id.bottom_area, 8);
        sViewsWithIds.put(R.id.btn_send, 9);
    }

    public final EditText messageInput;
    public final ImageView backButton;
    public final TextView cancelButton;
    public final TextView titleText;
    public final TextView selectButton;
    public final TextView deleteButton;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomBar;
    public final ImageView sendButton;
    public MessageChatViewModel mViewModel;
    private long mDirtyFlags = -1;

    /** Typing writes the input's text into viewModel.messageContent. */
    private final InverseBindingListener messageInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read on every change, so the watcher follows later setViewModel calls.
            // While it is null, typed text is not stored.
            MessageChatViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getMessageContent().set(TextViewBindingAdapter.getTextString(messageInput));
            }
        }
    };

    public FragmentMessageChatBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private FragmentMessageChatBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, 0, used for messageContent.
        super(component, root, 1);
        this.messageInput = (EditText) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.selectButton = (TextView) bindings[5];
        this.deleteButton = (TextView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        this.bottomBar = (LinearLayout) bindings[8];
        this.sendButton = (ImageView) bindings[9];
        ((View) bindings[0]).setTag(null);
        this.messageInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(MessageChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MessageChatViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MessageChatViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0's whole-object notification counts (BR._all, as ObservableField.set sends).
        // Anything else returns false and schedules nothing.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It matches both masks in executeBindings, so the first
            // pass sets both the text and the watcher.
            mDirtyFlags = 0x4L;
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
        MessageChatViewModel viewModel = mViewModel;
        ObservableField<String> messageContent = viewModel != null ? viewModel.getMessageContent() : null;
        // 0x7 covers all three bits, so any pass with a flag set rebinds the input. With no view
        // model the field is null: slot 0 is unregistered and the input text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, messageContent);
            TextViewBindingAdapter.setText(messageInput, messageContent != null ? messageContent.get() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when the full-rebind bit is set. The constructor's invalidateAll sets that
            // bit, and it stays set until the first pass clears it.
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, messageInputAttrChanged);
        }
    }
}
