/*
 * Prepares the app's log folder and a folder for profile pictures, then decides where the app goes
 * after the splash screen. onViewCreated starts the log file writer, hands the picture folder path
 * to SplashViewModel and asks it to load the stored controllers. It then observes the controller
 * list. handleDataResponse turns that list into one navigation step: an empty list leads to the
 * welcome screen, and any other list leads to the device connection screen.
 */
package com.telvetor.zyxelone.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.viewModel.SplashViewModel
import java.io.File
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentSplashBinding
import unnamed.LogFileManager

class SplashFragment : BaseBindingFragment<FragmentSplashBinding>() {
    private val TAG = "SplashFragment"
    private lateinit var splashViewModel: SplashViewModel
    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
        initCommon()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_splash, parent, false)
    }

    /**
     * The order matters. The log directory is set before LogFileManager is initialised and
     * started. The picture folder path is saved before loadAllController runs. The list is
     * observed with the view lifecycle owner, so no result is delivered once the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val directory = File(context?.filesDir, "log")
        if (!directory.exists()) {
            directory.mkdir()
        }
        LogFileManager.setDirectory(directory)
        LogFileManager.init()
        LogFileManager.start()

        val application =
            requireActivity().application
        val viewModelFactory = AppViewModelFactory(application)
        splashViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(SplashViewModel::class.java)
        binding.viewModel = splashViewModel

        val file = File(context?.filesDir, "profilePic")
        if (!file.exists()) {
            file.mkdir()
        }
        splashViewModel.saveParentalControlProfileImageFolderPath(file.toString())
        splashViewModel.loadAllController()
        splashViewModel.getControllerList().observe(viewLifecycleOwner) { response ->
            handleDataResponse(response)
        }
    }

    /**
     * A null content skips everything. Navigation runs only while the splash destination is
     * current, because both action ids start from it; a later emission after leaving is ignored.
     * For example, an empty list navigates to welcome, and a list of 2 controllers navigates to
     * connecting_to_device.
     */
    private fun handleDataResponse(dataResponse: Handle<*>) {
        val myDataResponse = dataResponse.getContentIfNotHandled() as List<*>?
        myDataResponse?.let {
            val size = it.size
            AppLogger.debug(TAG, "dataResponse $it, dataResponse size: $size")
            val destination =NavHostFragment.findNavController(this).currentDestination
            if (destination != null && destination.id == R.id.navigation_splash) {
                val navigation = if (it.isEmpty()) {
                    R.id.action_navigation_splash_to_navigation_welcome
                } else {
                    R.id.action_navigation_splash_to_navigation_connecting_to_device
                }
                NavHostFragment.findNavController(this).navigate(navigation)
            }
        }
    }
}
