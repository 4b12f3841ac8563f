/*
 * Shows troubleshooting slides after a failure and picks the slide set from the extender's connect
 * type. That type arrives through connectTypeLiveData after getExtenderConnectType is called.
 * Until it arrives, the pager has no adapter, pageCount is 0 and the indicators list is empty.
 * Slide buttons and a forward drag at two fixed page pairs both end in navigateToEntryPoint, which
 * stores an entry point in sharedDataViewModel and opens the connecting screen. Pages 1 and 3 act
 * as gates: moving on from them leads to CHECK_POWER or RESTART instead of the next slide.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderSomethingWrongTipsViewModel

import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.FragmentExtenderSomethingWrongTipsBinding as ExtenderSomethingWrongTipsBinding
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.SlideViewModel

/**
 * Acts as its own page-change listener and as the SlideViewModel handed to the adapter, so slide
 * buttons come back through onSlideButtonAction.
 */
class ExtenderSomethingWrongTipsFragment : BaseBindingFragment<ExtenderSomethingWrongTipsBinding>(),
    ViewPager.OnPageChangeListener, SlideViewModel {

    private lateinit var viewModel: ExtenderSomethingWrongTipsViewModel
    private val tag = "ExtenderSomethingWrongTipsFragment"
    private lateinit var pagerAdapter: SlidePagerAdapter

    /**
     * Stays 0 until the adapter is set, so before then updatePageIndicator loops zero times and
     * NEXT never advances.
     */
    private var pageCount = 0
    /**
     * Filled with five dots. updatePageIndicator indexes it up to pageCount - 1, so a slide set of
     * more than five pages would overrun it.
     */
    private val indicators = ArrayList<View>()
    private var connectType = AppConfig.EXTENDER_CONNECT_TYPE.ETHERNET
    /**
     * Starts at -1, not 0, so the very first scroll callback with a positive pixel offset already
     * counts as moving forward.
     */
    private var lastOffsetPixels = -1
    /**
     * Guards only the drag path, so a drag navigates at most once per view. The button path in
     * onSlideButtonAction does not check it.
     */
    private var pointReported = false
    private var currentPage = 0
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater, LayoutRes.fragment_extender_something_wrong_tips, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        // Reset here because the fragment object and its fields can outlive a destroyed view.
        pointReported = false

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        viewModel = ViewModelProvider(
            this, factory
        ).get(ExtenderSomethingWrongTipsViewModel::class.java)
        viewModel.getExtenderConnectType()

        viewModel.connectTypeLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { code->
                AppLogger.log(tag, "observe extenderConnectType: $code")
                // Enum valueOf throws IllegalArgumentException when code matches no
                // EXTENDER_CONNECT_TYPE constant.
                connectType = AppConfig.EXTENDER_CONNECT_TYPE.valueOf(code)
                AppLogger.log(tag, "connectType:$connectType")
                // Cleared first so that a second delivery rebuilds the list instead of appending
                // five more dots.
                indicators.clear()
                indicators.add(binding.dot1)
                indicators.add(binding.dot2)
                indicators.add(binding.dot3)
                indicators.add(binding.dot4)
                indicators.add(binding.dot5)

                // Used as an expression with no else, this when must name every
                // EXTENDER_CONNECT_TYPE constant, so a new constant needs its own slide style
                // here.
                val pagerStyle = when (connectType) {
                    AppConfig.EXTENDER_CONNECT_TYPE.ETHERNET -> {
                        AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_SOMETHING_WRONG_ETHERNET
                    }
                    AppConfig.EXTENDER_CONNECT_TYPE.WPS -> {
                        AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_SOMETHING_WRONG_WPS
                    }
                }

                pagerAdapter = SlidePagerAdapter(pagerStyle, this)
                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.addOnPageChangeListener(this)
                pageCount = pagerAdapter.count
                // The start page comes from sharedDataViewModel.currentStep rather than always 0.
                binding.viewPager.currentItem = sharedDataViewModel.currentStep
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A move counts as forward when the offset is non-zero and the pixel count grew since the
        // last callback. For example, a last value of 100 and a new value of 300 at offset 0.3
        // gives true, while going from 300 down to 100 gives false. A previous value of 0 is
        // excluded, so the first move after the pager settles never counts.
        val scrollingNext = positionOffset != 0f && lastOffsetPixels != 0 && lastOffsetPixels < positionOffsetPixels

        lastOffsetPixels = positionOffsetPixels

        // Navigates only once, when the pager is dragged between these page pairs
        if (scrollingNext==true && !pointReported) {
            // position is the left page of the pair on screen, so this matches pages 1 and 2 while
            // page 2 is selected, or pages 3 and 4 while page 4 is selected.
            if (position == 1 && currentPage == 2) {
                pointReported = true
                navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.CHECK_POWER)
            } else if (position == 3 && currentPage == 4) {
                pointReported = true
                navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.RESTART)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        updatePageIndicator(position)
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onSlideButtonAction(
        currentIndex: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION
    ) {
        AppLogger.log(tag, "page index:$currentIndex, action:$action")
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                val prev = currentIndex - 1
                if (prev >= 0) binding.viewPager.setCurrentItem(prev)
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                // NEXT on pages 1 and 3 leaves the pager for the same entry points the drag path
                // uses. Other pages advance only while next stays below pageCount.
                if (currentIndex == 1) {
                    navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.CHECK_POWER)
                } else if (currentIndex == 3) {
                    navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.RESTART)
                } else {
                    val next = currentIndex + 1
                    if (next < pageCount) binding.viewPager.setCurrentItem(next)
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                // SKIP on page 4 or later does nothing.
                if (currentIndex == 0 || currentIndex == 1) {
                    navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.CHECK_POWER)
                } else if (currentIndex == 2 || currentIndex == 3) {
                    navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.RESTART)
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                findNavController().navigate(
                    IdRes.action_navigation_extender_something_wrong_tips_to_navigation_extender_something_wrong
                )
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                // Page 3 always goes to RESTART, whatever the connect type.
                if (currentIndex == 3) {
                    navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.RESTART)
                    return
                }

                when (connectType) {
                    AppConfig.EXTENDER_CONNECT_TYPE.ETHERNET -> {
                        navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.OTHER)
                    }
                    AppConfig.EXTENDER_CONNECT_TYPE.WPS -> {
                        // Under WPS, the stored connect type is switched to ETHERNET through the
                        // view model before the CHECK_POWER entry point is taken.
                        viewModel.setExtenderConnectType(AppConfig.EXTENDER_CONNECT_TYPE.ETHERNET)
                        navigateToEntryPoint(AppConfig.EXTENDER_TIPS_ENTRY_POINT.CHECK_POWER)
                    }
                    else -> {}
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.HELP_CENTER -> {
                val activity = requireActivity()
                AppUtil.openCommunity(activity)
            }
            else -> {}
        }
    }

    /**
     * Every entry point leads to the same connecting destination. Only the entry point stored
     * beforehand differs.
     */
    private fun navigateToEntryPoint(entryPoint: AppConfig.EXTENDER_TIPS_ENTRY_POINT) {
        sharedDataViewModel.entryPoint = entryPoint

        findNavController().navigate(
            IdRes.action_navigation_extender_something_wrong_tips_to_navigation_extender_connecting
        )
    }

    private fun updatePageIndicator(currentIndex: Int) {
        for (i in 0 until pageCount) {
            // Each dot must be an ImageView, or this cast throws.
            val view = indicators[i] as ImageView
            val drawableRes = if (i == currentIndex) {
                IconRes.main_icon_paging_s
            } else {
                IconRes.main_icon_paging
            }
            view.setImageResource(drawableRes)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }
}
