/*
 * RecyclerView adapter that shows one row per parental-control profile: its name, either its
 * picture or the first letter of its name, and a status text with an optional colored indicator.
 * onCreateViewHolder inflates a data-bound row and wraps it in the inner ViewHolder.
 * onBindViewHolder fills that row from the profile at the given position. A click on a row reports
 * the profile and its position to the onItemClick callback given to the constructor. The profile
 * list is held by reference and read by position both when binding and when clicking.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.model.data.common.ParentalControlProfileInfo;
import com.telvetor.zyxelone.util.AppConfig;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ParentalControlProfileAdapter extends RecyclerView.Adapter {
    
    /**
     * Kept by reference, not copied; after changing it the caller must notify the adapter so the
     * positions used for binding and clicks still match.
     */
    public final List<ParentalControlProfileInfo> profiles;
    public final Context context;
    public final Function2<ParentalControlProfileInfo, Integer, Unit> onItemClick;
    public final String logTag;

    public ParentalControlProfileAdapter(List<ParentalControlProfileInfo> itemList, Context context, Function2<ParentalControlProfileInfo, Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.profiles = itemList;
        this.context = context;
        this.onItemClick = onItemClick;
        this.logTag = "ParentalControlProfileListAdapter";
    }

    /**
     * Static accessors that let the inner ViewHolder's click handler reach the list and callback
     * of its adapter.
     */
    public static final List<ParentalControlProfileInfo> profilesOf(ParentalControlProfileAdapter adapter) {
        return adapter.profiles;
    }

    public static final Function2 onItemClickOf(ParentalControlProfileAdapter adapter) {
        return adapter.onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.profiles.size();
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindProfile((ViewHolder) viewHolder, i);
    }

    public void bindProfile(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ParentalControlProfileInfo entry = this.profiles.get(position);
        holder.getBinding().profileName.setText(entry.getName());
        // The image path is checked as a local file. When it exists, the picture is shown and the
        // initial letter is hidden; 8 is View.GONE and 0 is View.VISIBLE.
        File file = new File(entry.getImagePath());
        if (file.exists()) {
            holder.getBinding().profileIcon.setImageURI(Uri.parse(entry.getImagePath()));
            holder.getBinding().profileInitial.setVisibility(8);
        } else {
            // no picture: show the first letter of the name instead
            holder.getBinding().profileIcon.setImageDrawable(null);
            // A recycled row may still hold another profile's picture, so the picture is cleared
            // before the round background is set.
            holder.getBinding().profileIcon.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_parental_control_profile_icon_background));
            holder.getBinding().profileInitial.setVisibility(0);
            TextView textView = holder.getBinding().profileInitial;
            // firstOrNull yields null for an empty name, which becomes empty text; for the name
            // Alice it yields A.
            Object firstChar = StringsKt.firstOrNull(entry.getName());
            textView.setText((firstChar == null ? "" : firstChar).toString());
        }
        // SCHEDULE_OFF and NO_SCHEDULE show only a text and hide the indicator. Any other status
        // shows the indicator: BLOCK picks the block text and drawable, and every other value
        // picks the allow text and normal drawable.
        switch (entry.getStatus()) {
            case SCHEDULE_OFF:
                holder.getBinding().profileStatus.setText(this.context.getString(R.string.parental_control_schedule_off));
                holder.getBinding().statusIndicator.setVisibility(8);
                break;
            case NO_SCHEDULE:
                holder.getBinding().profileStatus.setText(this.context.getString(R.string.parental_control_no_schedule));
                holder.getBinding().statusIndicator.setVisibility(8);
                break;
            default:
                holder.getBinding().statusIndicator.setVisibility(0);
                holder.getBinding().profileStatus.setText(this.context.getString(entry.getStatus() == AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.BLOCK ? R.string.parental_control_block_internet : R.string.parental_control_allow_internet));
                holder.getBinding().statusIndicator.setBackground(ContextCompat.getDrawable(this.context, entry.getStatus() == AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.BLOCK ? R.drawable.shape_parental_control_profile_block_status : R.drawable.shape_parental_control_profile_normal_status));
                break;
        }
    }

    @Override 
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutIds.adapter_parental_control_profile_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…file_list, parent, false)");
        return new ViewHolder((AdapterParentalControlProfileListBinding) inflate);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final AdapterParentalControlProfileListBinding binding;

        public ViewHolder(AdapterParentalControlProfileListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // One listener per holder; the position is looked up at click time, since a holder is
            // reused for different rows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() { 
                @Override
                public final void onClick(View view) {
                    onItemClicked(ViewHolder.this, ParentalControlProfileAdapter.this, view);
                }
            });
        }

        public static final void onItemClicked(ViewHolder viewHolder, ParentalControlProfileAdapter parentalControlProfileAdapter, View view) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(parentalControlProfileAdapter, "this$1");
            // -1 is RecyclerView.NO_POSITION, returned when the holder has no current adapter
            // position, for example while its row is being removed; such clicks are ignored.
            int position = viewHolder.getBindingAdapterPosition();
            if (position != -1) {
                ParentalControlProfileInfo parentalControlProfileInfo = ParentalControlProfileAdapter.profilesOf(parentalControlProfileAdapter).get(position);
                ParentalControlProfileAdapter.onItemClickOf(parentalControlProfileAdapter).invoke(parentalControlProfileInfo, Integer.valueOf(position));
            }
        }

        public final AdapterParentalControlProfileListBinding getBinding() {
            return this.binding;
        }
    }
}
