package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the share-Wi-Fi list dialog: one (SSID, password) pair a row; a tap reports the row's
 * SSID and position.
 */
class WifiListAdapter(
    private val wifiList: List<Pair<String, String>>,
    private val onItemClick: (String, Int) -> Unit
) : RecyclerView.Adapter<WifiListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtWifiName: TextView = view.findViewById(ResourceIds.txt_wifi_name)
        val txtWifiPwd: TextView = view.findViewById(ResourceIds.txt_wifi_pwd)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.adapter_share_wifi_list, parent, false))

    override fun getItemCount(): Int = wifiList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (ssid, password) = wifiList[position]
        holder.txtWifiName.text = ssid
        holder.txtWifiPwd.text = password
        holder.itemView.setOnClickListener { onItemClick(ssid, holder.bindingAdapterPosition) }
    }
}
