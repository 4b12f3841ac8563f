/*
 * Presents the outcome of a signal analysis held in sharedDataViewModel.analysisResult. On view
 * creation it fills the band label, shows either a signal-bars icon or an online/offline status
 * based on the result image, maps the result wording to a title and description, and then sets up
 * the two action buttons according to the button style. Every finishing action goes through one
 * routine that consumes the shared install-flow flag. So the first finish after installing leads
 * to service selection, and later ones lead home. Back presses are blocked while the view exists.
 */
package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.home.HomeViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DrawableIds
import unnamed.FragmentSignalResultBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

class SignalResultFragment : BaseBindingFragment<FragmentSignalResultBinding>() {

    private lateinit var viewModel: HomeViewModel

    private val logTag: String = "SignalResultFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_signal_result, container, false)
    }

    // Leaves the install flow for service selection if it was active, otherwise goes home.
    private fun handleNavigationAfterInstall() {
        // compareAndSet(true, false) reads and clears the flag in one step and returns true only
        // when the flag was true. A first finish inside the install flow goes to service
        // selection, and any later call, from this or another button, goes home.
        val wasInInstallFlow = sharedDataViewModel.isInInstallFlow.compareAndSet(true, false)
        if (wasInInstallFlow) {
            findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_select_services)
        } else {
            findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_home)
        }
    }

    /**
     * Each style branch sets the bottom button's label and action, and either hides the top button
     * or labels it and sets its action; btnLogo always finishes through
     * handleNavigationAfterInstall, whatever the style.
     */
    private fun setUpActionButtons() {
        AppLogger.log(logTag, "setUpButtonActions :" + sharedDataViewModel.analysisResult.btnStyle)

        binding.btnLogo.setOnClickListener {
            handleNavigationAfterInstall()
        }

        // A style with no branch here leaves both text buttons with the text and listeners they
        // had when inflated; only btnLogo gets an action.
        when (sharedDataViewModel.analysisResult.btnStyle) {
            // FINISH is the only style that hides the top button, which leaves a single finishing
            // action.
            AppConfig.ANALY_SIGN_BTN_STYLE.FINISH -> {
                binding.btnNormalTextBottom.text = getString(StringResourceIds.button_finish_installation)
                binding.btnNormalTextTop.visibility = View.GONE

                binding.btnNormalTextBottom.setOnClickListener {
                    handleNavigationAfterInstall()
                }
            }
            // OPTIMIZE records this screen in lastPageType before it opens the compass view; no
            // other branch sets lastPageType.
            AppConfig.ANALY_SIGN_BTN_STYLE.OPTIMIZE -> {
                binding.btnNormalTextBottom.text = getString(StringResourceIds.button_optimize_signal)
                binding.btnNormalTextTop.text = getString(StringResourceIds.button_finish_installation)
                binding.btnNormalTextTop.visibility = View.VISIBLE

                binding.btnNormalTextBottom.setOnClickListener {
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.SignalResultFragment
                    findNavController().navigate(
                        ResourceIds.action_navigation_signal_result_to_navigation_compass_view
                    )
                }

                binding.btnNormalTextTop.setOnClickListener {
                    handleNavigationAfterInstall()
                }
            }
            // PLACEMENT and FINISH_CHECK offer the same two actions, repositioning and finishing,
            // but the labels and roles of the two buttons are swapped.
            AppConfig.ANALY_SIGN_BTN_STYLE.PLACEMENT -> {
                binding.btnNormalTextBottom.text = getString(StringResourceIds.button_reposition_device)
                binding.btnNormalTextTop.text = getString(StringResourceIds.button_finish_installation)
                binding.btnNormalTextTop.visibility = View.VISIBLE

                binding.btnNormalTextBottom.setOnClickListener {
                    findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_install_move_5g_modem)
                }

                binding.btnNormalTextTop.setOnClickListener {
                    handleNavigationAfterInstall()
                }
            }
            AppConfig.ANALY_SIGN_BTN_STYLE.FINISH_CHECK -> {
                binding.btnNormalTextBottom.text = getString(StringResourceIds.button_finish_installation)
                binding.btnNormalTextTop.text = getString(StringResourceIds.button_reposition_device)
                binding.btnNormalTextTop.visibility = View.VISIBLE

                binding.btnNormalTextBottom.setOnClickListener {
                    handleNavigationAfterInstall()
                }

                binding.btnNormalTextTop.setOnClickListener {
                    findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_install_move_5g_modem)
                }
            }
            AppConfig.ANALY_SIGN_BTN_STYLE.TRYAGAIN -> {
                binding.btnNormalTextBottom.text = getString(StringResourceIds.button_try_again)
                binding.btnNormalTextTop.text = getString(StringResourceIds.button_troubleshoot)
                binding.btnNormalTextTop.visibility = View.VISIBLE

                binding.btnNormalTextBottom.setOnClickListener {
                }

                binding.btnNormalTextTop.setOnClickListener {
                    findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_optimize_signal_troubleshooting)
                }
            }
            // In TROUBLESHOOT, the top button is labelled as a retest and navigates back to the
            // analyzing-signal screen.
            AppConfig.ANALY_SIGN_BTN_STYLE.TROUBLESHOOT -> {
                binding.btnNormalTextBottom.text = getString(StringResourceIds.button_troubleshoot)
                binding.btnNormalTextTop.text = getString(StringResourceIds.button_test_signal_again)
                binding.btnNormalTextTop.visibility = View.VISIBLE

                binding.btnNormalTextBottom.setOnClickListener {
                    findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_optimize_signal_troubleshooting)
                }

                binding.btnNormalTextTop.setOnClickListener {
                    findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_analyzing_signal)
                }
            }
            // TROUBLESHOOT_FINISH opens the Ethernet troubleshooting screen, while TROUBLESHOOT
            // opens the signal troubleshooting one.
            AppConfig.ANALY_SIGN_BTN_STYLE.TROUBLESHOOT_FINISH -> {
                binding.btnNormalTextBottom.text = getString(StringResourceIds.button_troubleshoot)
                binding.btnNormalTextTop.text = getString(StringResourceIds.button_finish_installation)
                binding.btnNormalTextTop.visibility = View.VISIBLE

                binding.btnNormalTextBottom.setOnClickListener {
                    findNavController().navigate(ResourceIds.action_navigation_signal_result_to_navigation_ethernet_troubleshooting)
                }

                binding.btnNormalTextTop.setOnClickListener {
                    handleNavigationAfterInstall()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    /**
     * Everything shown is read from sharedDataViewModel.analysisResult once, when the view is
     * created. A later change to that result does not appear until the view is created again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]

        binding.owner = viewLifecycleOwner

        initCommon()

        // When band is empty the label is hidden rather than left blank; any non-empty value stays
        // visible.
        binding.txtName.text = sharedDataViewModel.analysisResult.band
        if (sharedDataViewModel.analysisResult.band == "") {
            binding.txtName.visibility = View.GONE
        }
        // The six signal grades show the bars layout with five down to zero bars, for example
        // EXCELLENT gives 5, BAD gives 1 and NOCONNECT gives 0. ONLINE and OFFLINE show the
        // network layout with a status text instead. An image value with no branch leaves both
        // layouts as inflated.
        when (sharedDataViewModel.analysisResult.image) {
            AppConfig.ANALY_SIGN_IMG.EXCELLENT -> {
                showSignalIcon()
                binding.imgSignal.setImageResource(DrawableIds.initial_icon_signal_5)
            }
            AppConfig.ANALY_SIGN_IMG.GOOD -> {
                showSignalIcon()
                binding.imgSignal.setImageResource(DrawableIds.initial_icon_signal_4)
            }
            AppConfig.ANALY_SIGN_IMG.OKAY -> {
                showSignalIcon()
                binding.imgSignal.setImageResource(DrawableIds.initial_icon_signal_3)
            }
            AppConfig.ANALY_SIGN_IMG.POOR -> {
                showSignalIcon()
                binding.imgSignal.setImageResource(DrawableIds.initial_icon_signal_2)
            }
            AppConfig.ANALY_SIGN_IMG.BAD -> {
                showSignalIcon()
                binding.imgSignal.setImageResource(DrawableIds.initial_icon_signal_1)
            }
            AppConfig.ANALY_SIGN_IMG.NOCONNECT -> {
                showSignalIcon()
                binding.imgSignal.setImageResource(DrawableIds.initial_icon_signal_0)
            }
            AppConfig.ANALY_SIGN_IMG.ONLINE -> {
                showConnectionStatus()
                binding.imgNet.setImageResource(DrawableIds.main_icon_signal_good)
                binding.txtCheckStatus.text = getString(StringResourceIds.signal_result_online)
            }
            AppConfig.ANALY_SIGN_IMG.OFFLINE -> {
                showConnectionStatus()
                binding.imgNet.setImageResource(DrawableIds.main_icon_signal_too_far)
                binding.txtCheckStatus.text = getString(StringResourceIds.signal_result_offline)
            }
        }

        // Because this when is used as an expression, it must cover every wording value, so adding
        // a wording also needs a branch and a SignalWording entry here.
        val signalWording = when (sharedDataViewModel.analysisResult.wording) {
            AppConfig.ANALY_SIGN_WORD.GOOD -> SignalWording.GOOD
            AppConfig.ANALY_SIGN_WORD.POOR -> SignalWording.POOR
            AppConfig.ANALY_SIGN_WORD.NOCONNECT -> SignalWording.NOCONNECT
            AppConfig.ANALY_SIGN_WORD.NOCONNECT_ETHERNET -> SignalWording.NOCONNECT_ETHERNET
        }
        showWording(signalWording)

        setUpActionButtons()

        // The blocker is tied to viewLifecycleOwner, so the back button does nothing while this
        // view exists, and the blocker is removed along with the view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, SignalResultBackPressBlocker())

        AppLogger.log(logTag, "sharedDataViewModel.isInInstallFlow: " + sharedDataViewModel.isInInstallFlow)
    }

    /**
     * After either helper runs, exactly one of layoutSignal and layoutNet is visible; these two
     * helpers are the only places that set their visibility.
     */
    private fun showConnectionStatus() {
        binding.layoutSignal.visibility = View.GONE
        binding.layoutNet.visibility = View.VISIBLE
    }

    private fun showSignalIcon() {
        binding.layoutSignal.visibility = View.VISIBLE
        binding.layoutNet.visibility = View.GONE
    }

    /**
     * Sets the title and description from the entry's two string resources; the ids come from the
     * enum, not from analysisResult.
     */
    private fun showWording(word: SignalWording) {
        binding.txtSignalResult.text = getString(word.titleRes)
        binding.txtDesc.text = getString(word.contentRes)
    }

    /**
     * Pairs a title string with a description string; NOCONNECT and NOCONNECT_ETHERNET share the
     * no-internet title and differ only in the description.
     */
    enum class SignalWording(val titleRes: Int, val contentRes: Int) {
        GOOD(
            StringResourceIds.signal_result_good_title,
            StringResourceIds.signal_result_good_content
        ),
        POOR(
            StringResourceIds.signal_result_poor_title,
            StringResourceIds.signal_result_poor_content
        ),
        NOCONNECT(
            StringResourceIds.signal_result_no_internet_title,
            StringResourceIds.signal_result_no_internet_content
        ),
        NOCONNECT_ETHERNET(
            StringResourceIds.signal_result_no_internet_title,
            StringResourceIds.signal_result_no_ethernet_content
        )
    }
}
