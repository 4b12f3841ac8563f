/*
 * Shows a list of AirMessageInfoInbox messages in a RecyclerView, each row bound through a
 * data-binding layout. Binding decodes the text by its character set, places it in one of two text
 * views by state, shows a checkbox in selection mode, and shows a date header when a message's day
 * is later than the last header shown. lastDate carries that header state from one bind to the
 * next and is cleared after the list-wide change notifications in setSelectionMode and
 * toggleSelection. Checkbox clicks go back through onItemClick with the item and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    public final List<AirMessageInfoInbox> items;
    public final Function2<AirMessageInfoInbox, Integer, Unit> onItemClick;
    /**
     * Timestamp of the message whose date header was last shown; empty means none yet, so the next
     * bound row shows one.
     */
    public String lastDate;
    public boolean selectionMode;
    public final String tag;

    public ChatMessageAdapter(List<AirMessageInfoInbox> itemList, boolean selectionMode, Function2<AirMessageInfoInbox, Integer, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = itemList;
        this.selectionMode = selectionMode;
        this.onItemClick = onItemClick;
        this.tag = "MessageChatAdapter";
        this.lastDate = "";
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, since RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.adapter_message_chat, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…sage_chat, parent, false)");
        return new MessageViewHolder((AdapterMessageChatBinding) binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Rebinds every row so checkboxes show or hide, and clears lastDate so date headers are worked
     * out again.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        this.notifyItemRangeChanged(0, this.items.size());
        this.lastDate = "";
    }

    @Override
    public void onBindViewHolder(ChatMessageAdapter.MessageViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    public void bindItem(ChatMessageAdapter.MessageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AirMessageInfoInbox msg = (AirMessageInfoInbox)this.items.get(position);
        String content = msg.getContent();
        // Timestamps must match yy/MM/dd HH:mm:ss or LocalDate.parse throws
        // DateTimeParseException; headers show only the day, as yyyy/MM/dd.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yy/MM/dd HH:mm:ss");
        DateTimeFormatter dtf2 = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        LocalDate ld;
        // The date header is shown only when the date moves past the last one shown
        if (this.lastDate.length() == 0) {
            this.lastDate = msg.getTimeStamp();
            ld = LocalDate.parse(this.lastDate, dtf);
            holder.getBinding().dateText.setText(ld.format(dtf2));
            holder.getBinding().dateText.setVisibility(0);
        } else {
            // A message on or before lastDate's day hides its header; a later day shows it and
            // becomes the new lastDate, so the result depends on the order rows are bound.
            ld = LocalDate.parse(this.lastDate, dtf);
            LocalDate od = LocalDate.parse(msg.getTimeStamp(), dtf);
            if (od != null) {
                if (od.compareTo(ld) <= 0) {
                    holder.getBinding().dateText.setVisibility(8);
                } else {
                    this.lastDate = msg.getTimeStamp();
                    holder.getBinding().dateText.setText(od.format(dtf2));
                    holder.getBinding().dateText.setVisibility(0);
                }
            }
        }

        // The text's chars go through ByteUtils.toBytes and are decoded again: character set 0 as
        // UTF-8, 2 as UTF-16BE, and 1 or any other value keeps the text unchanged.
        char[] inputcontent = content.toCharArray();
        Intrinsics.checkNotNullExpressionValue(inputcontent, "this as java.lang.String).toCharArray()");
        byte[] contentinfos = ByteUtils.toBytes(inputcontent);
        switch(msg.getCharacterSet()) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(contentinfos, "bytes");
                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                content = new String(contentinfos, charset);
                break;
            case 1:
            default:
                break;
            case 2:
                Intrinsics.checkNotNullExpressionValue(contentinfos, "bytes");
                charset = StandardCharsets.UTF_16BE;
                Intrinsics.checkNotNullExpressionValue(charset, "UTF_16BE");
                content = new String(contentinfos, charset);
        }

        // State 0 or 1 uses messageText and state 2 otherMessageText, hiding the other view; any
        // other state leaves both views as a reused holder last had them.
        switch(msg.getState()) {
            case 0:
            case 1:
                holder.getBinding().messageText.setVisibility(View.VISIBLE);
                holder.getBinding().otherMessageText.setVisibility(View.GONE);
                holder.getBinding().messageText.setText(content);
                break;
            case 2:
                holder.getBinding().messageText.setVisibility(View.GONE);
                holder.getBinding().otherMessageText.setVisibility(View.VISIBLE);
                holder.getBinding().otherMessageText.setText(content);
        }

        // The checkbox mirrors the item's selected flag; outside selection mode it is hidden.
        if (this.selectionMode) {
            holder.getBinding().selectCheckBox.setVisibility(View.VISIBLE);
            holder.getBinding().selectCheckBox.setChecked(msg.getSelected());
        } else {
            holder.getBinding().selectCheckBox.setVisibility(View.GONE);
        }

    }

    /**
     * Flips the item's flag, rebinds all rows rather than one, and clears lastDate so headers are
     * recomputed.
     */
    public final void toggleSelection(int position) {
        ((AirMessageInfoInbox)this.items.get(position)).setSelected(!((AirMessageInfoInbox)this.items.get(position)).getSelected());
        this.notifyItemRangeChanged(0, this.items.size());
        this.lastDate = "";
    }

    /**
     * Sets every item's flag and rebinds all rows; lastDate is not cleared here.
     */
    public final void selectAll(boolean selected) {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            AirMessageInfoInbox it = (AirMessageInfoInbox)element;
            it.setSelected(selected);
        }

        this.notifyItemRangeChanged(0, this.getItemCount());
    }


    /**
     * The checkbox listener is set once per holder and reads the position at click time, so it
     * stays right after the holder is rebound to another item.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final AdapterMessageChatBinding binding;

        public MessageViewHolder(AdapterMessageChatBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            MessageViewHolder holder = this;
            binding.selectCheckBox.setOnClickListener((view) -> {
            onItemClicked(holder, ChatMessageAdapter.this, view);
        });
        }

        public static final void onItemClicked(MessageViewHolder holder, ChatMessageAdapter adapter, View view) {
            // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is
            // not bound to an item; the click is then ignored.
            int currentPosition = holder.getBindingAdapterPosition();
            if (currentPosition != -1) {
                AirMessageInfoInbox item = (AirMessageInfoInbox)adapter.items.get(currentPosition);
                adapter.onItemClick.invoke(item, currentPosition);
            }

        }

        public final AdapterMessageChatBinding getBinding() {
            return this.binding;
        }
    }
}
