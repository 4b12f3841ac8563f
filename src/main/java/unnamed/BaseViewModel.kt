package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the app's view models: each is built with the Application (by AppViewModelFactory or by
 * ViewModelProvider's Android factory) and reaches repositories through it.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
