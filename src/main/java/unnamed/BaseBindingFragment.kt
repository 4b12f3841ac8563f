package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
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

    /** Shows the activity's loading dialog. */
    fun showLoading() {
        sharedViewModel.markReady()
    }

    /** Hides the activity's loading dialog. */
    fun hideLoading() {
        sharedViewModel.markNotReady()
    }

    /** The activity's cross-screen state (last page, install flow flags, ...). */
    val sharedDataViewModel: ManualSetupStateViewModel
        get() = ViewModelProvider(requireActivity(), AppViewModelFactory(requireActivity().application))[ManualSetupStateViewModel::class.java]
}
