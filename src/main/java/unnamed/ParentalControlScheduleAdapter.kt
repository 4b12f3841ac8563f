package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleInfo
import com.telvetor.zyxelone.util.AppConfig.PARENTAL_CONTROL_PROFILE_MODE

/**
 * The block schedules of a parental-control profile: "hh:mm - hh:mm" and the days. In NORMAL mode
 * a tap on a row reports (schedule, position, false); in EDIT mode each row shows a tick box whose
 * change reports (schedule, position, ticked).
 */
class ParentalControlScheduleAdapter(
    private val scheduleList: List<ParentalControlScheduleInfo>,
    private val context: Context,
    private val mode: PARENTAL_CONTROL_PROFILE_MODE,
    private val onClick: (ParentalControlScheduleInfo, Int, Boolean) -> Unit
) : RecyclerView.Adapter<ParentalControlScheduleAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterParentalControlScheduleListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.adapter_parental_control_schedule_list, parent, false))

    override fun getItemCount(): Int = scheduleList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val schedule = scheduleList[position]
        holder.binding.scheduleTime.text = String.format(
            "%02d:%02d - %02d:%02d", schedule.timeStartHour, schedule.timeStartMin, schedule.timeStopHour, schedule.timeStopMin
        )
        holder.binding.scheduleDays.text = daysText(schedule)
        holder.binding.selectCheckBox.setOnCheckedChangeListener(null)
        holder.binding.selectCheckBox.isChecked = false
        holder.binding.selectCheckBox.visibility = if (mode == PARENTAL_CONTROL_PROFILE_MODE.EDIT) View.VISIBLE else View.GONE
        holder.binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked -> onClick(schedule, holder.bindingAdapterPosition, isChecked) }
        holder.binding.root.setOnClickListener {
            if (mode == PARENTAL_CONTROL_PROFILE_MODE.EDIT) holder.binding.selectCheckBox.toggle()
            else onClick(schedule, holder.bindingAdapterPosition, false)
        }
    }

    // All seven days, Monday to Friday and Saturday with Sunday have their own words; other sets
    // list the short day names from Monday on.
    private fun daysText(schedule: ParentalControlScheduleInfo): String {
        val days = schedule.daysInfo
        val flags = listOf(days.mon, days.tue, days.wed, days.thu, days.fri, days.sat, days.sun)
        return when (days.daysString) {
            "127" -> context.getString(R.string.parental_control_everyday)
            "62" -> context.getString(R.string.parental_control_weekdays)
            "65" -> context.getString(R.string.parental_control_weekend)
            else -> context.resources.getStringArray(R.array.parental_control_short_days)
                .filterIndexed { index, _ -> flags[index] }.joinToString(", ")
        }
    }
}
