/*
 * Help screen that routes taps to troubleshooting, the community page, LED tips or a feedback
 * mail, with one click listener dispatching by view. Feedback takes two steps. The tap first asks
 * HelpViewModel for controller info. When controllerInfoLiveData delivers a model and firmware
 * pair, handleDeviceInfo builds a mail with the log file attached and opens a chooser.
 */
package com.telvetor.zyxelone.view.more

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.view.common.sendMail.SendMailReceiver
import com.telvetor.zyxelone.viewModel.more.HelpViewModel
import java.io.File
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FileHelper
import unnamed.FragmentHelpBinding as HelpBinding

class HelpFragment : BaseBindingFragment<HelpBinding>() {

    private lateinit var viewModel: HelpViewModel

    private val tag = "HelpFragment"
    private val clickListener = View.OnClickListener { onButtonClick(it) }

    private fun onButtonClick(view: View) {
        when (view) {
            binding.rootLayout -> {
                // Clicks on the root layout are ignored
            }
            binding.backButton -> {
                findNavController().popBackStack()
            }
            binding.troubleshootingButton -> {
                openTroubleshooting()
            }
            binding.communityButton -> {
                AppUtil.openCommunity(requireActivity())
            }
            binding.feedbackButton -> {
                viewModel.getControllerInfo()
            }
            binding.ledTipsButton -> {
                findNavController().navigate(unnamed.ResourceIds.action_navigation_help_to_navigation_help_led_tips)
            }
        }
    }

    /**
     * The content is cast to a nullable Pair, and null content skips the mail. Both members must
     * be Strings, because the casts to String throw otherwise.
     */
    private fun handleDeviceInfo(handle: Handle<*>) {
        (handle.getContentIfNotHandled() as Pair<*, *>?)?.let { data ->
            AppLogger.info(tag, "deviceModel: ${data.first}, deviceFWVersion: ${data.second}")
            sendFeedbackMail(FileHelper.getLogFile(requireContext()), data.first as String, data.second as String)
        }
    }

    private fun openTroubleshooting() {
        hideLoading()
        // Recorded in the shared view model before navigating, so Help is already set as the
        // previous page when the troubleshooting screen opens.
        sharedDataViewModel.lastPageType = AppConfig.LastPageType.HelpFragment
        findNavController().navigate(unnamed.ResourceIds.action_navigation_help_to_navigation_connect_fail_troubleshooting)
    }

    private fun sendFeedbackMail(file: File, deviceModel: String, fwVersion: String) {
        // The subject is the app name, then fixed label text, then the device model and firmware
        // version separated by a space.
        val subject = getString(unnamed.StringResourceIds.app_name) + " app v1.1.0.250122 feedback - " + deviceModel + " " + fwVersion

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_CC, arrayOf("support@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please describe the issue.")
        // FileProvider turns the log file into a content URI under the given authority. That
        // authority must match a provider declared in the manifest, and the file must lie in its
        // configured paths. Otherwise this call throws, and it sits outside the try below.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.telvetor.klikklaar.fileprovider",
            file
        )
        try{
            // NEW_TASK together with MULTIPLE_TASK lets the chosen mail app start in a task of its
            // own for each send.
            emailIntent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri)

            val broadcastIntent = Intent(activity, SendMailReceiver::class.java)
            val flag: Int = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for
            // SendMailReceiver. Newer Android versions require a mutability flag such as
            // FLAG_IMMUTABLE.
            val pi = PendingIntent.getBroadcast(activity, 0, broadcastIntent, flag)

            // The chooser reports the target the user picked to SendMailReceiver through the
            // IntentSender.
            requireContext().startActivity(Intent.createChooser(emailIntent, "Send mail", pi.intentSender))
        }catch (e: Exception){
            e.printStackTrace()
            // If building the callback or starting the chooser throws, a plain chooser opens
            // without the callback. Errors from this second attempt are not caught.
            requireContext().startActivity(Intent.createChooser(emailIntent, "Send mail"))
        }
    }

    private fun setupClickListeners() {
        binding.rootLayout.setOnClickListener(clickListener)
        binding.backButton.setOnClickListener(clickListener)
        binding.troubleshootingButton.setOnClickListener(clickListener)
        binding.communityButton.setOnClickListener(clickListener)
        binding.feedbackButton.setOnClickListener(clickListener)
        binding.ledTipsButton.setOnClickListener(clickListener)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, unnamed.LayoutIds.fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        val application = requireActivity().application
        val viewModelFactory = AppViewModelFactory(application)

        viewModel = ViewModelProvider(this, viewModelFactory).get(HelpViewModel::class.java)
        // Each delivered pair triggers the feedback mail, and viewLifecycleOwner stops delivery
        // once the view is gone.
        viewModel.controllerInfoLiveData.observe(viewLifecycleOwner) { handleDeviceInfo(it) }

        setupClickListeners()

    }
}
