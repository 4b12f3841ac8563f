/*
 * Feeds a RecyclerView from a fixed list of SSID and password pairs. RecyclerView asks
 * onCreateViewHolder for data-bound rows, and onBindViewHolder writes a pair's two texts into a
 * row and sets its click listener, which calls the callback given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the share-Wi-Fi list dialog: one (SSID, password) pair a row; a tap reports the row's
 * SSID and position.
 */
class WifiListAdapter(
    private val wifiList: List<Pair<String, String>>,
    private val onItemClick: (String, Int) -> Unit
) : RecyclerView.Adapter<WifiListAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterShareWifiListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.adapter_share_wifi_list, parent, false))

    override fun getItemCount(): Int = wifiList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (ssid, password) = wifiList[position]
        holder.binding.txtWifiName.text = ssid
        holder.binding.txtWifiPwd.text = password
        // The position is read when the row is tapped, not when it is bound, so it follows later
        // moves of the row.
        holder.itemView.setOnClickListener { onItemClick(ssid, holder.bindingAdapterPosition) }
    }
}
