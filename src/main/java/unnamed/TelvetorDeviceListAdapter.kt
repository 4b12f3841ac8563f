/*
 * Turns a fixed list of device records into RecyclerView rows, each inflated from a data-binding
 * layout. onCreateViewHolder inflates a row, and onBindViewHolder passes the holder and position
 * to bindDeviceInfo. bindDeviceInfo fills in the host name and chooses the images from each
 * device's role and from the deviceType string, which is given once for the whole list. Each
 * holder gets its click listener when it is created and looks up the item only when a click
 * happens. The adapter never changes its list, so getItemCount and the item lookups read the same
 * data.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil

class TelvetorDeviceListAdapter(
    private val items: List<TelvetorDeviceInfo>,
    private val context: Context,
    private val deviceType: String,
    private val onItemClick: (TelvetorDeviceInfo, Int) -> Unit): RecyclerView.Adapter<TelvetorDeviceListAdapter.DeviceViewHolder>() {

    val TAG = TelvetorDeviceListAdapter::class.java.simpleName

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        bindDeviceInfo(holder,position)
    }

    /**
     * The listener is set once per holder, not on every bind, and adapterPosition finds the row
     * the holder shows at the moment of the click.
     */
    inner class DeviceViewHolder(val binding: AdapterTelvetorDeviceListBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position:Int = adapterPosition
                // NO_POSITION (-1) appears while the holder is being removed or before it is laid
                // out, and indexing items with it would throw.
                if (position!=RecyclerView.NO_POSITION){
                    val item:TelvetorDeviceInfo = items[position]
                    onItemClick.invoke(item,position)
                }
            }
        }
    }

    /**
     * There are three cases: a Controller on AIR shows a signal strength icon and the band, a
     * Controller on MPRO shows only an online or offline icon, and any other role or deviceType
     * gets the extender image and an RSSI status. Each case sets the visibility of both
     * signalLayout and statusIcon, so a recycled row keeps no state from the row it showed before.
     */
    private fun bindDeviceInfo(holder: DeviceViewHolder, position: Int){
        val deviceInfo = items[position];
        // A non-empty currentHostName takes priority, and an empty one falls back to hostName.
        holder.binding.hostNameText.text =
            if(!deviceInfo.currentHostName.isEmpty()){
                deviceInfo.currentHostName
            }else{
                deviceInfo.hostName
            }

        val paramsLinearLayout = holder.binding.contentLinearLayout.layoutParams as ConstraintLayout.LayoutParams
        if(deviceInfo.deviceRole == "Controller" && deviceType == "AIR"){
            holder.binding.signalLayout.visibility = View.VISIBLE
            holder.binding.statusIcon.visibility = View.GONE
            holder.binding.deviceImage.setImageResource(
                AppUtil.getControllerImage(deviceInfo.model)
            )
            // This when has no else branch, so it compiles only because these eight cases cover
            // every value of signalImage's type. EXCELLENT down to NOCONNECT map to signal bars 5
            // to 0.
            holder.binding.signalIcon.setImageResource(
                when(deviceInfo.signalImage){
                    AppConfig.ANALY_SIGN_IMG.EXCELLENT -> DrawableIds.home_icon_signal_5
                    AppConfig.ANALY_SIGN_IMG.GOOD -> DrawableIds.home_icon_signal_4
                    AppConfig.ANALY_SIGN_IMG.OKAY -> DrawableIds.home_icon_signal_3
                    AppConfig.ANALY_SIGN_IMG.POOR -> DrawableIds.home_icon_signal_2
                    AppConfig.ANALY_SIGN_IMG.BAD -> DrawableIds.home_icon_signal_1
                    AppConfig.ANALY_SIGN_IMG.NOCONNECT -> DrawableIds.home_icon_signal_0
                    AppConfig.ANALY_SIGN_IMG.ONLINE -> DrawableIds.main_icon_signal_good
                    AppConfig.ANALY_SIGN_IMG.OFFLINE -> DrawableIds.main_icon_signal_too_far
                }
            )
            // The two status values hide the band text, and any strength value shows
            // deviceInfo.band.
            if(deviceInfo.signalImage == AppConfig.ANALY_SIGN_IMG.ONLINE ||
                deviceInfo.signalImage == AppConfig.ANALY_SIGN_IMG.OFFLINE){
                holder.binding.bandText.visibility = View.GONE
            }else{
                holder.binding.bandText.visibility = View.VISIBLE
                holder.binding.bandText.text = deviceInfo.band
            }

        }else if((deviceInfo.deviceRole == "Controller" && deviceType == "MPRO")){
            holder.binding.signalLayout.visibility = View.GONE
            holder.binding.statusIcon.visibility = View.VISIBLE
            holder.binding.deviceImage.setImageResource(
                AppUtil.getControllerImage(deviceInfo.model)
            )
            // Any value other than ONLINE shows the too-far icon, including the strength levels.
            holder.binding.statusIcon.setImageResource(
                if(deviceInfo.signalImage != AppConfig.ANALY_SIGN_IMG.ONLINE){
                    DrawableIds.main_icon_signal_too_far
                }else{
                    DrawableIds.main_icon_signal_good
                }
            )
        }
        else{
            holder.binding.signalLayout.visibility = View.GONE
            holder.binding.statusIcon.visibility = View.VISIBLE
            holder.binding.deviceImage.setImageResource(
                AppUtil.getExtenderImage(deviceInfo.model)
            )
            // Only TOO_FAR gives the too-far icon, and every other RSSI result shows the good
            // icon.
            holder.binding.statusIcon.setImageResource(
                when(deviceInfo.RSSIResultImage){
                    AppConfig.EXTENDER_RSSI_RESULT.TOO_FAR -> DrawableIds.main_icon_signal_too_far
                    else -> DrawableIds.main_icon_signal_good
                }
            )
        }
        holder.binding.contentLinearLayout.layoutParams = paramsLinearLayout
    }

    /**
     * attachToParent is false because RecyclerView attaches the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val deviceViewHolder:AdapterTelvetorDeviceListBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),LayoutIds.adapter_telvetor_device_list,
                parent,false
            )

        return DeviceViewHolder(deviceViewHolder)
    }

}
