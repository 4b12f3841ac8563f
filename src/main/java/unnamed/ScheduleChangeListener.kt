package unnamed

import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleInfo

/**
 * Receives the schedule saved in the block-schedule dialog (ParentalControlBlockScheduleDialog)
 * with the position it was opened with (-1 for a new one).
 */
interface ScheduleChangeListener {
    fun onScheduleChanged(scheduleInfo: ParentalControlScheduleInfo, position: Int)
}
