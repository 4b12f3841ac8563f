/*
 * Reads the stored model type when loadData is called. It publishes the type, wrapped in a Handle,
 * through packageTypeEvent.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

/** The package tips: which package (the model type, AIR or MPRO) is being installed. */
class SpeedTestStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)
    private val packageTypeEvent = MutableLiveData<Handle<String>>()

    fun getPackageTypeEvent(): LiveData<Handle<String>> = packageTypeEvent

    fun loadData() {
        val type = preferencesRepository.modelType
        // This sets the value directly, so loadData must run on the main thread. An empty type
        // publishes nothing, leaving observers without a value.
        if (type.isNotEmpty()) packageTypeEvent.value = Handle(type)
    }
}
