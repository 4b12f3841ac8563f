/*
 * Shows a list of EndDeviceInfo items in a RecyclerView, inflating each row through data binding.
 * Each row shows the device's current host name when it is non-empty and its host name otherwise.
 * The divider is hidden on the last row. A click on a row's root view reads the row's adapter
 * position at that moment, fetches the item at that index from the same list, and hands both to
 * the onItemClick callback. The list is stored by reference, not copied.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedDevicesAdapter extends RecyclerView.Adapter {
    /**
     * Binding and click lookup both index into this list, so it must stay in step with the
     * positions RecyclerView reports.
     */
    public final List items;
    public final Function2<EndDeviceInfo, Integer, Unit> onItemClick;
    public final String tag;

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final AdapterConnectedDeviceListBinding binding;

        public DeviceViewHolder(AdapterConnectedDeviceListBinding binding) {
            super(binding.getRoot());

            // Captures the holder so the anonymous listener can pass it, together with the outer
            // adapter, to handleClick.
            final DeviceViewHolder deviceViewHolder = DeviceViewHolder.this;
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The listener is set once when the holder is created, not on every bind, so the
            // position must be read when the click happens.
            binding.getRoot().setOnClickListener(new View.OnClickListener() { 
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ConnectedDevicesAdapter.DeviceViewHolder.handleClick(deviceViewHolder, ConnectedDevicesAdapter.this, view);
                }
            });
        }

        public static final void handleClick(DeviceViewHolder deviceViewHolder, ConnectedDevicesAdapter connectedDevicesAdapter, View view) {
            Intrinsics.checkNotNullParameter(deviceViewHolder, "");
            Intrinsics.checkNotNullParameter(connectedDevicesAdapter, "");
            int adapterPosition = deviceViewHolder.getAdapterPosition();
            // RecyclerView returns NO_POSITION (-1) when the holder has no current position, for
            // example during a pending update. The click is then dropped instead of indexing the
            // list with -1.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                EndDeviceInfo endDeviceInfo = (EndDeviceInfo) ConnectedDevicesAdapter.itemsOf(connectedDevicesAdapter).get(adapterPosition);

                // The position is boxed to match Function2's Integer parameter, and the callback's
                // Unit result is ignored.
                ConnectedDevicesAdapter.onItemClickOf(connectedDevicesAdapter).invoke(endDeviceInfo, Integer.valueOf(adapterPosition));
            }
        }

        public final AdapterConnectedDeviceListBinding getBinding() {
            return this.binding;
        }
    }

    public ConnectedDevicesAdapter(List<EndDeviceInfo> itemList, Function2<EndDeviceInfo, Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = itemList;
        this.onItemClick = onItemClick;
        this.tag = "ConnectedDevicesListAdapter";
    }

    /**
     * Static accessors that let the nested holder reach the adapter's fields.
     */
    public static final List itemsOf(ConnectedDevicesAdapter connectedDevicesAdapter) {
        return connectedDevicesAdapter.items;
    }

    public static final Function2 onItemClickOf(ConnectedDevicesAdapter connectedDevicesAdapter) {
        return connectedDevicesAdapter.onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates DeviceViewHolder.
        bindViewHolder((DeviceViewHolder) viewHolder, i);
    }

    public void bindViewHolder(DeviceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EndDeviceInfo endDeviceInfo = (EndDeviceInfo) this.items.get(position);
        boolean hasCurrentHostName = true;
        TextView textView = null;
        String hostName;
        // getCurrentHostName must not return null, because its length is read directly. A length
        // of 0 selects the fallback: a current name "" with hostName "phone" shows "phone".
        if (endDeviceInfo.getCurrentHostName().length() <= 0) {
            hasCurrentHostName = false;
        }
        if (hasCurrentHostName) {
            TextView currentNameView = holder.getBinding().txtDeviceName;

            textView = currentNameView;
            hostName = endDeviceInfo.getCurrentHostName();
        } else {
            TextView hostNameView = holder.getBinding().txtDeviceName;

            textView = hostNameView;
            hostName = endDeviceInfo.getHostName();
        }
        textView.setText(hostName);
        // With 3 items, position 2 gets GONE and positions 0 and 1 get VISIBLE. A row bound as
        // last keeps its divider hidden until it is bound again.
        holder.getBinding().viewDivider.setVisibility(position == this.items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.adapter_connected_device_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…vice_list, parent, false)");
        return new DeviceViewHolder((AdapterConnectedDeviceListBinding) binding);
    }
}
