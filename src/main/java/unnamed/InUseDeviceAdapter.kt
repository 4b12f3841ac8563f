/*
 * RecyclerView adapter that inflates one data-bound row per entry of the list it was given and
 * fills the row's two texts from that entry.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo

/** Devices already in a profile in the add-device dialog: name and the profile's name. */
class InUseDeviceAdapter(private val deviceList: ArrayList<ParentalControlDeviceInfo>) :
    RecyclerView.Adapter<InUseDeviceAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterParentalControlInUseDeviceListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.adapter_parental_control_in_use_device_list, parent, false))

    /**
     * Reads the size of the very list passed in, so a caller that changes that list must call a
     * notify method for the rows to follow.
     */
    override fun getItemCount(): Int = deviceList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.deviceName.text = deviceList[position].name
        holder.binding.deviceStatus.text = deviceList[position].profileName
    }
}
