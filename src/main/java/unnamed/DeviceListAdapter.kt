package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo

/**
 * The connected-device list (adapter_device_list): each row shows the device's current host name,
 * or its host name when that is empty; a tap hands the device and its position to [onItemClick].
 */
class DeviceListAdapter(
    private val items: List<EndDeviceInfo>,
    private val onItemClick: (EndDeviceInfo, Int) -> Unit
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    inner class DeviceViewHolder(val binding: AdapterDeviceListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(items[position], position)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.adapter_device_list, parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = items[position]
        holder.binding.txtDeviceName.text = device.currentHostName.ifEmpty { device.hostName }
    }
}
