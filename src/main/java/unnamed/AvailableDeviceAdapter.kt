/*
 * Lists devices that have no profile as checkable rows. Each row's checkbox writes straight into
 * the device's selected flag. Tapping the row toggles the checkbox and so the flag.
 * getSelectedDevices filters the list on that flag, so it reflects every tick made so far.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo

/**
 * Devices without a profile in the add-device dialog; ticking a row sets the device's selected
 * flag, and getSelectedDevices gives the ticked ones.
 */
class AvailableDeviceAdapter(private val deviceList: ArrayList<ParentalControlDeviceInfo>) :
    RecyclerView.Adapter<AvailableDeviceAdapter.ViewHolder>() {

    /**
     * Holds the row's binding so each bind reuses the same views.
     */
    class ViewHolder(val binding: AdapterParentalControlAvailableDeviceListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.adapter_parental_control_available_device_list, parent, false))

    override fun getItemCount(): Int = deviceList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList[position]
        holder.binding.deviceName.text = device.name
        // Online devices show the online string and every other device shows the offline string.
        holder.binding.deviceStatus.text = holder.binding.root.context.getString(
            if (device.online) R.string.parental_control_device_online else R.string.parental_control_device_offline
        )
        // The listener is removed before isChecked is set. A recycled holder still carries the
        // previous row's listener, which would otherwise write this row's state into the old
        // device.
        holder.binding.selectCheckBox.setOnCheckedChangeListener(null)
        holder.binding.selectCheckBox.isChecked = device.selected
        holder.binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked -> device.selected = isChecked }
        // A tap on the row toggles the box, which fires the listener above and updates the flag.
        holder.binding.root.setOnClickListener { holder.binding.selectCheckBox.toggle() }
    }

    /**
     * Returns a new list, so adding to or removing from the result leaves the adapter's list
     * unchanged.
     */
    fun getSelectedDevices(): ArrayList<ParentalControlDeviceInfo> = ArrayList(deviceList.filter { it.selected })
}
