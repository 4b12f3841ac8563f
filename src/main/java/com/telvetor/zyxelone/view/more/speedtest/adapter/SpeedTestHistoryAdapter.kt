/*
 * Binds stored speed-test results to list rows and keeps one selection flag per row in a
 * BooleanArray that runs parallel to items. Taps in EDIT mode flip a flag and report the row.
 * setActionMode and setAllChecked change state and rebind every row, and getSelectedItems reads
 * the flags back in list order.
 */
package com.telvetor.zyxelone.view.more.speedtest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity
import com.telvetor.zyxelone.util.AppConfig
import unnamed.AdapterSpeedTestHistoryBinding
import unnamed.LayoutIds

/**
 * Rows of the speed-test history: date, download and upload. In EDIT mode each row shows a check
 * box; a tap toggles it and is reported with the row's result and position. In DISPLAY mode rows
 * don't react to taps.
 */
class SpeedTestHistoryAdapter(
    private val context: Context,
    private val items: List<DatabaseSpeedTestInfoEntity>,
    private var actionMode: AppConfig.SPEED_TEST_ACTION_MODE,
    private val onItemClick: (DatabaseSpeedTestInfoEntity, Int) -> Unit
) : RecyclerView.Adapter<SpeedTestHistoryAdapter.HistoryViewHolder>() {

    /**
     * Sized once from items at construction and all false at first. Index i is the flag of
     * items[i], and the flags are kept when the mode changes.
     */
    private val checked = BooleanArray(items.size)

    inner class HistoryViewHolder(val binding: AdapterSpeedTestHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Read at tap time rather than bind time, so a recycled holder reports the row it
                // shows now. NO_POSITION means the holder has no row, and the tap is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && actionMode == AppConfig.SPEED_TEST_ACTION_MODE.EDIT) {
                    // Flipped before the callback, so a callback that calls getSelectedItems
                    // already sees the change.
                    checked[position] = !checked[position]
                    onItemClick(items[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.adapter_speed_test_history, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        holder.binding.txtDate.text = item.Date
        holder.binding.txtDownloadResult.text = item.Download
        holder.binding.txtUploadResult.text = item.Upload
        holder.binding.checkbox.visibility =
            if (actionMode == AppConfig.SPEED_TEST_ACTION_MODE.EDIT) View.VISIBLE else View.GONE
        // Set on every bind so a reused view doesn't keep another row's tick. For example, a
        // holder moved from checked row 3 to unchecked row 10 is cleared.
        holder.binding.checkbox.isChecked = checked[position]
    }

    fun setActionMode(mode: AppConfig.SPEED_TEST_ACTION_MODE) {
        actionMode = mode
        notifyDataSetChanged()
    }

    fun setAllChecked(isChecked: Boolean) {
        checked.fill(isChecked)
        notifyDataSetChanged()
    }

    /**
     * Example: flags [true, false, true] return items 0 and 2. With no flag set, the list is
     * empty.
     */
    fun getSelectedItems(): List<DatabaseSpeedTestInfoEntity> = items.filterIndexed { index, _ -> checked[index] }
}
