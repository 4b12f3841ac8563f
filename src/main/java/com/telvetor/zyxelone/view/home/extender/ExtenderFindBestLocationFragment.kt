/*
 * Helps the user find a spot for the extender by polling a signal check and showing each result.
 * On view creation it asks the view model for the connect type. When the type arrives, it is
 * stored, the buttons are wired and the screen is drawn. Pressing the action button while READY
 * starts a java.util.Timer that calls checkSignal every 2000 ms, and each changed result from
 * locationResultData redraws the screen. The timer is the shared state that every exit cancels:
 * each navigation and onPause stop it, and onResume restarts it once a result has come in.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_CONNECT_TYPE
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_FIND_LOCATION_RESULT
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderFindBestLocationViewModel
import java.util.Timer
import java.util.TimerTask
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DrawableIds
import unnamed.FragmentExtenderFindBestLocationBinding
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds
import unnamed.StringResourceIds

class ExtenderFindBestLocationFragment : BaseBindingFragment<FragmentExtenderFindBestLocationBinding>() {

    private val logTag: String = "ExtenderFindBestLocationFragment"
    /**
     * Assigned in onViewCreated before any observer or click can use it, and scoped to this
     * fragment through ViewModelProvider(this).
     */
    private lateinit var viewModel: ExtenderFindBestLocationViewModel

    /**
     * Last result shown. It starts at READY, and onResume checks it to decide whether polling
     * should restart.
     */
    private var locationResult = EXTENDER_FIND_LOCATION_RESULT.READY
    /**
     * A cancelled Timer cannot be scheduled again, so startSignalCheck replaces this instance with
     * a new one instead of reusing it.
     */
    private var timer: Timer = Timer()
    /**
     * ETHERNET until observeConnectType replaces it; it picks the READY content text and the step
     * written on the placement-tips path.
     */
    private var connectType: EXTENDER_CONNECT_TYPE = EXTENDER_CONNECT_TYPE.ETHERNET


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        /** prepare viewModel **/
        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(ExtenderFindBestLocationViewModel::class.java)

        // The answer comes back through connectTypeResultData, observed below with
        // viewLifecycleOwner so delivery stops when the view is destroyed.
        viewModel.getExtenderConnectType()


        /** observe viewModel **/
        viewModel.connectTypeResultData.observe(viewLifecycleOwner, { handle ->
            observeConnectType(handle)
        })
        viewModel.locationResultData.observe(viewLifecycleOwner, { handle ->
            observeLocationResult(handle)
        })
    }

    private fun observeConnectType(handle: Handle<String>) {
        // Null content skips everything. valueOf throws if the string is not exactly a constant
        // name of EXTENDER_CONNECT_TYPE. The buttons get listeners only here, so they do nothing
        // until a connect type has arrived.
        handle.getContentIfNotHandled()?.let {
            AppLogger.log(logTag, "observe extenderConnectType: $it")
            connectType = EXTENDER_CONNECT_TYPE.valueOf(it)
            AppLogger.log(logTag, "connectType:$connectType")
            setClickListeners()
            updateUi()
        }
    }

    private fun observeLocationResult(handle: Handle<EXTENDER_FIND_LOCATION_RESULT>) {
        handle.getContentIfNotHandled()?.let {
            // Redraw only on a change, because polling can report the same value again and
            // updateUi would reload and restart the signal animation each time.
            if (locationResult != it) {
                locationResult = it
                updateUi()
            }
        }
    }

    private fun onButtonClick(view: View) {
        if (view == binding.btnPlacementTips) {
            timer.cancel()

            // Covers both constants, so no else is needed. The number is stored in the shared step
            // before leaving for the placement tips.
            val connectStep = when (connectType) {
                EXTENDER_CONNECT_TYPE.ETHERNET -> 4
                EXTENDER_CONNECT_TYPE.WPS -> 2
            }
            sharedDataViewModel.currentStep = connectStep
            findNavController().navigate(IdRes.action_navigation_extender_find_best_location_to_navigation_extender_placement_tips)

        } else if (view == binding.btnReposition) {
            // reposition
            timer.cancel()
            findNavController().navigate(IdRes.action_navigation_extender_find_best_location_to_navigation_extender_reposition)

        } else if (view == binding.btnAction) {

            // READY starts or restarts polling, GREAT and GOOD stop it and open the power-up tips,
            // and FURTHER does nothing; updateUi hides this button in that state.
            when (locationResult) {
                EXTENDER_FIND_LOCATION_RESULT.READY -> {
                    startSignalCheck()
                }
                EXTENDER_FIND_LOCATION_RESULT.GREAT -> {
                    // place this point
                    timer.cancel()
                    findNavController().navigate(IdRes.action_navigation_extender_find_best_location_to_navigation_extender_power_up_tips)
                }
                EXTENDER_FIND_LOCATION_RESULT.GOOD -> {
                    // place this point
                    timer.cancel()
                    findNavController().navigate(IdRes.action_navigation_extender_find_best_location_to_navigation_extender_power_up_tips)
                }
                EXTENDER_FIND_LOCATION_RESULT.FURTHER -> {

                }
            }

        }
    }

    private fun setClickListeners() {
        binding.btnPlacementTips.setOnClickListener { onButtonClick(it) }
        binding.btnReposition.setOnClickListener { onButtonClick(it) }
        binding.btnAction.setOnClickListener { onButtonClick(it) }
    }

    private fun startSignalCheck() {
        // setIP runs before each start of polling. Cancelling first means a repeated Start press
        // never leaves two timers running.
        viewModel.setIP()

        timer.cancel()
        timer = Timer()
        // Delay 0 and period 2000: the first check runs at once and then every 2 seconds, on the
        // Timer's own background thread rather than the main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                AppLogger.log(logTag, "checkSignal apis")

                viewModel.checkSignal()
            }
        }, 0, 2000)
    }

    private fun updateUi() {
        var animName = ""
        // READY sets its texts and image and returns early, so the animation lines after this when
        // run only for GREAT, GOOD and FURTHER, and each of those sets animName.
        when (locationResult) {
            EXTENDER_FIND_LOCATION_RESULT.READY -> {
                binding.titleText.setText(StringResourceIds.extender_find_location_title)
                binding.btnAction.setText(StringResourceIds.button_start)
                binding.btnAction.visibility = View.VISIBLE
                binding.tipsImage.setImageResource(DrawableIds.ex_placement_tips)

                binding.contentText.setText(when(connectType){
                    EXTENDER_CONNECT_TYPE.ETHERNET -> StringResourceIds.extender_find_location_ethernet_content
                    EXTENDER_CONNECT_TYPE.WPS -> StringResourceIds.extender_find_location_wps_content
                })
                return
            }

            EXTENDER_FIND_LOCATION_RESULT.GREAT -> {
                binding.titleText.setText(StringResourceIds.extender_great_point_title)
                binding.contentText.setText(StringResourceIds.extender_great_point_content)
                binding.btnAction.setText(StringResourceIds.button_place_device)
                binding.btnAction.visibility = View.VISIBLE
                binding.tipsImage.visibility = View.GONE
                binding.signalAnimation.visibility = View.VISIBLE
                animName = "Green_Odido.json"
            }

            EXTENDER_FIND_LOCATION_RESULT.GOOD -> {
                binding.titleText.setText(StringResourceIds.extender_good_point_title)
                binding.contentText.setText(StringResourceIds.extender_move_far_away_content)
                binding.btnAction.setText(StringResourceIds.button_place_device)
                binding.btnAction.visibility = View.VISIBLE
                binding.tipsImage.visibility = View.GONE
                binding.signalAnimation.visibility = View.VISIBLE
                animName = "Red_Odido.json"
            }

            EXTENDER_FIND_LOCATION_RESULT.FURTHER -> {
                binding.titleText.setText(StringResourceIds.extender_move_far_away_title)
                binding.contentText.setText(StringResourceIds.extender_move_far_away_content)
                binding.btnAction.visibility = View.INVISIBLE
                binding.tipsImage.visibility = View.GONE
                binding.signalAnimation.visibility = View.VISIBLE
                animName = "Grey_Odido.json"
            }
        }

        binding.signalAnimation.setAnimation(animName)
        binding.signalAnimation.playAnimation()
    }


    override fun onPause() {
        super.onPause()

        AppLogger.log(logTag, "cancel checkSignal apis")
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)

        // Polling restarts only after a result other than READY has arrived; before that, the user
        // must press Start again.
        if (locationResult != EXTENDER_FIND_LOCATION_RESULT.READY) {
            startSignalCheck()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_extender_find_best_location,
            container,
            false
        )
    }


}
