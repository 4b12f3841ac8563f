/*
 * Shows a ViewPager of slides, whose style depends on whether the dead-zone question was handled,
 * and keeps four indicator dots in step with the selected page. The shared slide buttons call
 * onSlideButtonAction: BACK and NEXT move one page within bounds, SKIP jumps to the last page, and
 * CLOSE goes back. MAIN_ACTION stores THROUGH_REPLACE_TIP in the view model before it opens the
 * signal analysis.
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
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderRepositionTipsViewModel

import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.FragmentExtenderRepositionTipsBinding as ExtenderRepositionTipsBinding
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.SlideViewModel

/**
 * Reposition slides after a poor signal result (the dead-zone wording when the result came from the
 * dead-zone question). Testing the signal again marks the next poor result as one after these tips,
 * so that it leads to the troubleshooting tips.
 */
class ExtenderRepositionTipsFragment : BaseBindingFragment<ExtenderRepositionTipsBinding>(),
    ViewPager.OnPageChangeListener, SlideViewModel {
    private lateinit var viewModel: ExtenderRepositionTipsViewModel
    private lateinit var pagerAdapter: SlidePagerAdapter

    /**
     * Read from the adapter in onViewCreated; it bounds the dot loop and the NEXT and SKIP moves.
     */
    private var pageCount = 0
    /**
     * Indexed by page: dot i is lit when page i is selected.
     */
    private val indicators = ArrayList<ImageView>()

    private val tag = "ExtenderRepositionTipsFragment"
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater, LayoutRes.fragment_extender_reposition_tips, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // The factory receives the Application, and the view model is scoped to this fragment.
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application))[ExtenderRepositionTipsViewModel::class.java]

        // sharedDataViewModel comes from the base fragment, so the dead-zone choice made on an
        // earlier screen decides which slides appear here.
        val style = if (sharedDataViewModel.isDeadZoneHandled) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_REPOSITION_DEAD_ZONE
        } else {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_REPOSITION
        }
        pagerAdapter = SlidePagerAdapter(style, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        // Taken after the adapter is built, so it matches the slides of the chosen style.
        pageCount = pagerAdapter.count

        // Four pages, four dots.
        indicators.clear()
        indicators.add(binding.dot1)
        indicators.add(binding.dot2)
        indicators.add(binding.dot3)
        indicators.add(binding.dot4)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The loop indexes indicators, so it needs pageCount to be at most the four dots added in
        // onViewCreated.
        for (i in 0 until pageCount) {
            // Example: with position 2, dot3 gets the selected icon and dots 1, 2 and 4 get the
            // plain one.
            indicators[i].setImageResource(if (i == position) IconRes.main_icon_paging_s else IconRes.main_icon_paging)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onSlideButtonAction(
        currentIndex: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION
    ) {
        AppLogger.log(tag, "page index:$currentIndex, action:$action")
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                // On the first page, index 0, BACK does nothing.
                if (currentIndex - 1 >= 0) binding.viewPager.currentItem = currentIndex - 1
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                // With four pages, NEXT on index 3 does nothing, and on index 1 it moves to 2.
                if (currentIndex + 1 < pageCount) binding.viewPager.currentItem = currentIndex + 1
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                // Jumps straight to the last index, 3 for four pages, which fires onPageSelected
                // and updates the dots.
                binding.viewPager.currentItem = pageCount - 1
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                // Returns to the screen that opened these tips.
                findNavController().navigateUp()
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                // Stored before the analyzing screen's view model reads it.
                viewModel.setExtenderAnalySignalPoorAction(AppConfig.EXTENDER_ANALY_SIGN_POOR_ACT.THROUGH_REPLACE_TIP)
                findNavController().navigate(
                    IdRes.action_navigation_extender_reposition_tips_to_navigation_extender_analyzing_signal
                )
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        logScreen(tag)
    }
}
