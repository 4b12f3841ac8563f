/*
 * Screen shown while the app locates and connects to a device. onViewCreated sends the first API
 * model check, then routes each ConnectingToDeviceViewModel LiveData stream to a handler that
 * reads its Handle once through getContentIfNotHandled. A false "who am I" result retries through
 * startSearchDeviceByApi until apiTaskCount reaches maxApiTaskCount, then opens troubleshooting; a
 * failed model-check request retries the same way and then falls back to
 * viewModel.startFindDevice. A reported model type asks for the stored controllers, whose list
 * picks auto login or the login screen, and the login result leads home or back to login. Back
 * presses are swallowed for the whole screen.
 */
package com.telvetor.zyxelone.view.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.FragmentConnectingToDeviceBinding
import unnamed.AppViewModelFactory
import com.telvetor.zyxelone.viewModel.common.ConnectingToDeviceViewModel

class ConnectingToDeviceFragment : BaseBindingFragment<FragmentConnectingToDeviceBinding>() {
    
    private lateinit var viewModel: ConnectingToDeviceViewModel
    /**
     * Counts requests sent by startSearchDeviceByApi. It lives only in this fragment instance and
     * is not written to savedInstanceState, so a recreated fragment starts again from 0 while the
     * view model is kept.
     */
    private var apiTaskCount = 0
    private val tag = "ConnectingToDeviceFragment"

    /**
     * Retry cap used by handleWhoAmI and handleApiTaskResult. With 5, the first request plus four
     * retries run before troubleshooting (or, after failed requests, discovery).
     */
    private val maxApiTaskCount = 5

    /**
     * Inflates fragment_connecting_to_device with attachToRoot false, which leaves attaching the
     * view to the fragment framework.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_connecting_to_device,
            container,
            false
        )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        
        val factory = AppViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so the view model and its LiveData values outlive view
        // recreation but not the fragment itself.
        viewModel = ViewModelProvider(this, factory)[ConnectingToDeviceViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The first request goes out before the observers below are attached; LiveData still hands
        // its latest value to an observer once that observer is active.
        startSearchDeviceByApi()

        viewModel.found.observe(viewLifecycleOwner) { handleBroadcastResponse(it) }
        viewModel.apiModel.observe(viewLifecycleOwner) { handleWhoAmI(it) }
        viewModel.modelType.observe(viewLifecycleOwner) { handleModelType(it) }
        viewModel.deviceList.observe(viewLifecycleOwner) { handleDeviceListResponse(it) }
        viewModel.modelCheck.observe(viewLifecycleOwner) { handleApiTaskResult(it) }
        viewModel.loginResult.observe(viewLifecycleOwner) { handleApiResult(it) }
        viewModel.modelTypeCheck.observe(viewLifecycleOwner) { handleDataCheck(it) }
        
        // Registered against viewLifecycleOwner, so the callback is removed with the view and back
        // stays disabled only while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback())
        
        showLoadingAnimation()
    }

    /**
     * Only false leads anywhere: it opens troubleshooting. True and non-Boolean content are
     * ignored.
     */
    private fun handleBroadcastResponse(handle: Handle<*>) {
        val dataResponse = handle.getContentIfNotHandled() as? Boolean
        dataResponse?.let {
            if (!it) {
                AppLogger.w(tag, "broadcastResponse -> Model not supported.")
                navigateToTroubleShooting()
            }
        }
    }
    
    /**
     * On a false result with apiTaskCount from 1 to 4, another request is sent. Once the fifth
     * request has failed (count 5), troubleshooting opens instead.
     */
    private fun handleWhoAmI(handle: Handle<*>) {
        val dataResponse = handle.getContentIfNotHandled() as? Boolean
        dataResponse?.let {
            if (!it) {
                AppLogger.w(tag, "[Who am I]: Model not supported.")
                if (apiTaskCount >= maxApiTaskCount) {
                    navigateToTroubleShooting()
                } else {
                    startSearchDeviceByApi()
                }
            }
        }
    }

    /**
     * Any model type string shows the device image and asks the view model for all controllers,
     * whose list comes back through deviceList.
     */
    private fun handleModelType(handle: Handle<*>) {
        val dataResponse = handle.getContentIfNotHandled() as? String
        dataResponse?.let {
            AppLogger.d(tag, "observe ModelType: $it")
            binding.deviceImage.visibility = View.VISIBLE
            viewModel.getAllController()
        }
    }

    /**
     * Only the first stored entry's autoLogin is read. True logs in directly; false, or an empty
     * list, goes to the login screen.
     */
    private fun handleDeviceListResponse(handle: Handle<*>) {
        val dataResponse = handle.getContentIfNotHandled() as? List<DatabaseDeviceInfoEntity>
        dataResponse?.let { data ->
            AppLogger.d(tag, "dataResponse $data, dataResponse size: ${data.size}")
            if (data.isNotEmpty()) {
                if (data[0].autoLogin) {
                    viewModel.login()
                } else {
                    // Navigating only while this destination is current keeps a repeated or late
                    // event from calling an action that another destination does not have.
                    if (findNavController().currentDestination?.id == R.id.navigation_connecting_to_device) {
                        findNavController().navigate(R.id.action_navigation_connecting_to_device_to_navigation_login)
                    }
                }
            } else {
                if (findNavController().currentDestination?.id == R.id.navigation_connecting_to_device) {
                    findNavController().navigate(R.id.action_navigation_connecting_to_device_to_navigation_login)
                }
            }
        }
    }

    /**
     * Success leads home only when the response URL contains getWebGuiFlag or APPUICustomization;
     * other successes just log. Any error sends the user to the login screen.
     */
    private fun handleApiResult(handle: Handle<*>) {
        val result = handle.getContentIfNotHandled()
        result?.let { apiResult ->
            when (apiResult) {
                is ApiResult.Success<*> -> {
                    AppLogger.i(tag, "ApiResult Success, res:${apiResult.data}")
                    if (apiResult.url.toString().contains("getWebGuiFlag") || apiResult.url.toString().contains("APPUICustomization")) {
                        // Posting to the main looper runs navigateToHome after the current
                        // observer dispatch has returned.
                        Handler(Looper.getMainLooper()).post { navigateToHome() }
                    }
                }
                is ApiResult.Error<*> -> {
                    AppLogger.i(tag, "ApiResult Error:${apiResult.message}")
                    if (findNavController().currentDestination?.id == R.id.navigation_connecting_to_device) {
                        findNavController().navigate(R.id.action_navigation_connecting_to_device_to_navigation_login)
                    }
                }
            }
        }
    }

    private fun navigateToHome() {
        findNavController().navigate(R.id.action_navigation_connecting_to_device_to_navigation_home)
    }
    
    /**
     * A false value opens troubleshooting; true is ignored.
     */
    private fun handleDataCheck(handle: Handle<*>) {
        val isDataEmpty = handle.getContentIfNotHandled() as? Boolean
        isDataEmpty?.let { dataEmpty ->
            if (!dataEmpty) {
                AppLogger.d(tag, "checkDataIsNotEmpty this: $dataEmpty")
                navigateToTroubleShooting()
            }
        }
    }
    
    /**
     * Success only logs. Only an Error changes anything here.
     */
    private fun handleApiTaskResult(handle: Handle<*>) {
        val result = handle.getContentIfNotHandled()
        result?.let { apiTaskResult ->
            when (apiTaskResult) {
                is ApiResult.Success<*> -> {
                    AppLogger.i(tag, "ApiResult Success, res:${apiTaskResult.data}")
                }
                is ApiResult.Error<*> -> {
                    AppLogger.i(tag, "ApiResult Error, apiTaskCount:$apiTaskCount")
                    // The API is asked up to maxApiTaskCount times, then the router is looked for
                    // by UDP discovery (an Mpro router does not serve getBasicInformation).
                    if (apiTaskCount >= maxApiTaskCount) {
                        viewModel.startFindDevice()
                    } else {
                        startSearchDeviceByApi()
                    }
                }
            }
        }
    }
    
    /**
     * Puts the troubleshooting screen's inputs in sharedDataViewModel before navigating: this page
     * as the origin, two button labels (settings and try again) and a hidden third button.
     */
    private fun navigateToTroubleShooting() {
        sharedDataViewModel.lastPageType = AppConfig.LastPageType.ConnectingToDeviceFragment
        val buttons = arrayOf(
            getString(R.string.button_goto_setting),
            getString(R.string.troubleshooting_try_again)
        )
        sharedDataViewModel.buttonContents = buttons
        sharedDataViewModel.isThirdButtonVisible = false
        findNavController().navigate(R.id.action_navigation_connecting_to_device_to_navigation_trouble_shooting)
    }
    
    private fun showLoadingAnimation() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()
    }
    
    /**
     * Increments apiTaskCount before asking the view model, so the first call makes it 1 and the
     * counter always equals the number of requests sent.
     */
    private fun startSearchDeviceByApi() {
        AppLogger.d(tag, "startSearchDeviceByAPI")
        apiTaskCount += 1
        val context = requireContext()
        viewModel.checkModelTypeByAPI(context)
    }
    
    override fun onResume() {
        super.onResume()
        logScreen(tag)
        // The nr5307 drawable is set again on every resume; handleModelType only changes its
        // visibility.
        binding.deviceImage.setImageResource(R.drawable.nr5307)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back navigation is disabled while connecting
        }
    }
}
