package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

/**
 * The manual model pick: the model a row of the list names is kept as the model name in the
 * preferences (the manual login reads it to know the model type) and published to the screen.
 */
class ExtenderStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)
    private val modelSelected = MutableLiveData<Handle<String>>()

    fun getModelSelected(): LiveData<Handle<String>> = modelSelected

    fun selectModel(modelName: String) {
        preferencesRepository.modelName = modelName
        modelSelected.value = Handle(modelName)
    }
}
