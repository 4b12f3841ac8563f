/*
 * Shows the fixed troubleshooting slide set, which the user pages through with the slide buttons
 * and leaves for the signal analysis screen. The style is fixed, unlike in the connect-type tips,
 * so the adapter and pageCount are set directly in onViewCreated. No page acts as a gate, and no
 * entry point is stored.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.telvetor.zyxelone.util.AppConfig

import unnamed.AppLogger
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.FragmentExtenderTroubleshootingTipsBinding as ExtenderTroubleshootingTipsBinding
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.SlideViewModel

/**
 * Of the page-change callbacks, only onPageSelected does anything, and it updates the dots.
 */
class ExtenderTroubleshootingTipsFragment : BaseBindingFragment<ExtenderTroubleshootingTipsBinding>(),
    ViewPager.OnPageChangeListener, SlideViewModel {
    private lateinit var pagerAdapter: SlidePagerAdapter

    private var pageCount = 0
    /**
     * Holds four dots. updatePageIndicator indexes up to pageCount - 1, so a slide set of more
     * than four pages would overrun it.
     */
    private val indicators = ArrayList<View>()

    private val tag = "ExtenderTroubleshootingTipsFragment"
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater, LayoutRes.fragment_extender_troubleshooting_tips, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        pagerAdapter =
            SlidePagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_TROUBLESHOOT, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        pageCount = pagerAdapter.count

        // onPageSelected is not called for the page shown first, so the dots keep their layout
        // images until the user changes page.
        indicators.clear()
        indicators.add(binding.dot1)
        indicators.add(binding.dot2)
        indicators.add(binding.dot3)
        indicators.add(binding.dot4)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        updatePageIndicator(position)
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
                val next = currentIndex + 1
                // NEXT on the last page does nothing; the slide's main action is what leaves the
                // pager.
                if (next < pageCount) binding.viewPager.setCurrentItem(next)
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                    // SKIP jumps to the last slide rather than leaving the pager.
                    binding.viewPager.setCurrentItem(pageCount - 1)
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                // navigateUp returns to whichever screen opened this one, instead of taking a
                // fixed action.
                findNavController().navigateUp()
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                // The main action opens the signal analysis screen; any other action falls to else
                // and does nothing.
                findNavController().navigate(
                    IdRes.action_navigation_extender_troubleshooting_tips_to_navigation_extender_analyzing_signal
                )
            }
            else -> {}
        }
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
