package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Countdown state of the countdown screens: the remaining milliseconds outlive the view, so a
 * recreated view resumes from them.
 */
class CompassStateViewModel(application: Application) : BaseViewModel(application) {
    private val countdownData = MutableLiveData<Long>()

    /** Whether the extender restarts after the countdown. */
    var extenderRestart = false
        private set

    fun countdown(): LiveData<Long> = countdownData

    fun setCountdownMillis(millis: Long) {
        countdownData.value = millis
    }

    fun updateCountdown(millis: Long) {
        countdownData.postValue(millis)
    }

    fun setExtenderRestart(restart: Boolean) {
        extenderRestart = restart
    }
}
