package unnamed

import android.app.Application

/**
 * A view model AppViewModelFactory builds with the application, as it builds the other
 * *StateViewModel classes. No screen asks for it and nothing reads it, so it holds no state.
 */
class WiFiStateViewModel(application: Application) : BaseViewModel(application)
