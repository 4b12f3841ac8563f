package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.SharedViewModel

/**
 * Base of the app's screens: holds the screen's data binding between onCreateView and
 * onDestroyView, the activity's SharedViewModel, and the services every screen shares.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {
    private var dataBinding: B? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: B
        get() = dataBinding!!

    /** The activity's view model, shared by all screens (MainActivity observes it). */
    val sharedViewModel: SharedViewModel
        get() = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

    /** Inflates the screen's layout into its binding. */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container) as B
        created.lifecycleOwner = viewLifecycleOwner
        dataBinding = created
        return created.root
    }


    /** Drops the binding, so no view outlives the screen's view. */
    fun releaseViewResources() {
        dataBinding?.unbind()
        dataBinding = null
    }

    /** Writes the screen's name to the log (and so to the log file). */
    fun logScreen(tag: String) {
        AppLogger.info(tag, "screen: $tag")
    }

    /** The bottom bar shows on the four destinations it holds and hides on every other screen. */
    fun initCommon() {
        val destination = NavHostFragment.findNavController(this).currentDestination?.id
        val barDestinations = listOf(
            ResourceIds.navigation_home,
            ResourceIds.navigation_network_topology,
            ResourceIds.navigation_device_list,
            ResourceIds.navigation_more
        )
        if (destination in barDestinations) sharedViewModel.markNotBusy() else sharedViewModel.markBusy()
    }

    /** The activity's cross-screen state (lastPageType, troubleshooting buttons, countdown type...). */
    val sharedDataViewModel: ManualSetupStateViewModel
        get() = ViewModelProvider(requireActivity())[ManualSetupStateViewModel::class.java]

    /** MainActivity shows its loading dialog (dialog_loading) until hideLoading. */
    fun showLoading() {
        sharedViewModel.markReady()
    }

    fun hideLoading() {
        sharedViewModel.markNotReady()
    }

    /** MainActivity's API-error dialog with this message; closing it leads to connecting-to-device. */
    fun showErrorDialog(message: String) {
        sharedViewModel.showApiError(message)
    }

    /** MainActivity's titled dialog (first: title, second: content), e.g. the API-timeout dialog. */
    fun showTimeoutDialog(titleAndContent: Pair<String, String>) {
        sharedViewModel.showMessage(titleAndContent)
    }

    fun showToast(message: String) {
        sharedViewModel.showToast(message)
    }

    /** Forgets the router session (cookie and session key) and pauses its keep-alive. */
    fun resetSession() {
        val preferences = SharedPreferencesRepository(requireActivity().application)
        preferences.cookie = ""
        preferences.sessionKey = ""
        sharedViewModel.setKeepSessionAliveAction(AppConfig.KeepSessionAliveAction.PAUSE)
    }

    /** Closes the soft keyboard opened from this screen's window. */
    fun hideKeyboard() {
        val view = activity?.currentFocus ?: view ?: return
        val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
