/*
 * Shows a fixed list of parental-control devices, one inflated data-binding row each, with the
 * name and an online or offline label. Row taps and tick-box changes both end at the single
 * onClick callback. In EDIT mode a row tap only toggles the tick box, so the report reaches
 * onClick through the box's listener, carrying the new ticked state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo
import com.telvetor.zyxelone.util.AppConfig.PARENTAL_CONTROL_PROFILE_MODE

/**
 * The devices of a parental-control profile. In NORMAL mode a tap on a row reports (device,
 * position, false); in EDIT mode each row shows a tick box whose change reports (device, position,
 * ticked).
 */
class ParentalControlDeviceAdapter(
    private val deviceList: List<ParentalControlDeviceInfo>,
    private val mode: PARENTAL_CONTROL_PROFILE_MODE,
    private val onClick: (ParentalControlDeviceInfo, Int, Boolean) -> Unit
) : RecyclerView.Adapter<ParentalControlDeviceAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterParentalControlDeviceListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.adapter_parental_control_device_list, parent, false))

    override fun getItemCount(): Int = deviceList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList[position]
        val context = holder.binding.root.context
        holder.binding.deviceName.text = device.name
        holder.binding.deviceStatus.text = context.getString(
            if (device.online) R.string.parental_control_device_online else R.string.parental_control_device_offline
        )
        // Detaches the previous listener first so that clearing the box below does not report an
        // untick for whichever device this recycled holder showed before.
        holder.binding.selectCheckBox.setOnCheckedChangeListener(null)
        // Ticks are not remembered per device, so every bind, including after scrolling back,
        // shows the box cleared.
        holder.binding.selectCheckBox.isChecked = false
        holder.binding.selectCheckBox.visibility = if (mode == PARENTAL_CONTROL_PROFILE_MODE.EDIT) View.VISIBLE else View.GONE
        // The position is read when the event fires, not captured at bind time, so later moves
        // report the current index; it can be RecyclerView.NO_POSITION while the row is being
        // removed.
        holder.binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked -> onClick(device, holder.bindingAdapterPosition, isChecked) }
        holder.binding.root.setOnClickListener {
            if (mode == PARENTAL_CONTROL_PROFILE_MODE.EDIT) holder.binding.selectCheckBox.toggle()
            else onClick(device, holder.bindingAdapterPosition, false)
        }
    }
}
