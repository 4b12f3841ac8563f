package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo;

import java.util.List;

public final class ConnectedDevicesAdapter extends RecyclerView.Adapter {
    public final List items;
    public final cy0 onItemClick;
    public final String tag;

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final AdapterConnectedDeviceListBinding binding;

        public DeviceViewHolder(AdapterConnectedDeviceListBinding binding) {
            super(binding.getRoot());

            final DeviceViewHolder deviceViewHolder = DeviceViewHolder.this;
            s81.f(binding, "binding");
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() { 
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ConnectedDevicesAdapter.DeviceViewHolder.handleClick(deviceViewHolder, ConnectedDevicesAdapter.this, view);
                }
            });
        }

        public static final void handleClick(DeviceViewHolder deviceViewHolder, ConnectedDevicesAdapter connectedDevicesAdapter, View view) {
            s81.f(deviceViewHolder, "");
            s81.f(connectedDevicesAdapter, "");
            int adapterPosition = deviceViewHolder.j();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                EndDeviceInfo endDeviceInfo = (EndDeviceInfo) ConnectedDevicesAdapter.itemsOf(connectedDevicesAdapter).get(adapterPosition);

                ConnectedDevicesAdapter.onItemClickOf(connectedDevicesAdapter).invoke(endDeviceInfo, Integer.valueOf(adapterPosition));
            }
        }

        public final AdapterConnectedDeviceListBinding getBinding() {
            return this.binding;
        }
    }

    public ConnectedDevicesAdapter(List itemList, cy0 onItemClick) {
        s81.f(itemList, "itemList");
        s81.f(onItemClick, "onItemClick");
        this.items = itemList;
        this.onItemClick = onItemClick;
        this.tag = "ConnectedDevicesListAdapter";
    }

    public static final List itemsOf(ConnectedDevicesAdapter connectedDevicesAdapter) {
        return connectedDevicesAdapter.items;
    }

    public static final cy0 onItemClickOf(ConnectedDevicesAdapter connectedDevicesAdapter) {
        return connectedDevicesAdapter.onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((DeviceViewHolder) viewHolder, i);
    }

    public void bindViewHolder(DeviceViewHolder holder, int position) {
        s81.f(holder, "holder");
        EndDeviceInfo endDeviceInfo = (EndDeviceInfo) this.items.get(position);
        boolean hasCurrentHostName = true;
        TextView textView = null;
        String hostName;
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
        holder.getBinding().viewDivider.setVisibility(position == this.items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        s81.f(parent, "parent");
        ViewDataBinding binding = k10.e(LayoutInflater.from(parent.getContext()), LayoutIds.adapter_connected_device_list, parent, false);
        s81.e(binding, "inflate(inflater, R.layo…vice_list, parent, false)");
        return new DeviceViewHolder((AdapterConnectedDeviceListBinding) binding);
    }
}
