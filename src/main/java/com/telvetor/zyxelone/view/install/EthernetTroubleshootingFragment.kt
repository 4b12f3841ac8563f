/*
 * Shows ethernet troubleshooting tips as ViewPager slides and moves through them in response to
 * the slide buttons. The adapter is built for the ETHERNET_TROUBLESHOOT style with this fragment
 * as its SlideViewModel. Button presses come back through onSlideButtonAction, which moves the
 * pager, closes the page or goes on to the analyzing signal page. Page changes reach
 * onPageSelected, which redraws the indicator images so that only the current page's image is
 * highlighted.
 */
package com.telvetor.zyxelone.view.install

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
import unnamed.FragmentEthernetTroubleshootingBinding
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdResourceIds
import unnamed.LayoutIds as LayoutResourceIds
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.SlideViewModel
import androidx.databinding.DataBindingUtil

/**
 * [Fragment subclass] EthernetTroubleshootingFragment
 */
class EthernetTroubleshootingFragment : BaseBindingFragment<FragmentEthernetTroubleshootingBinding>(), SlideViewModel,
    ViewPager.OnPageChangeListener {

    private val logTag = EthernetTroubleshootingFragment::class.java.simpleName
    /**
     * Read from the adapter once in onViewCreated. It bounds the indicator loop and the NEXT and
     * SKIP targets.
     */
    private var pageCount: Int = 0
    private lateinit var pagerAdapter: SlidePagerAdapter

    /**
     * Held in page order, so list index i stands for page i.
     */
    private var pageIndicators = ArrayList<ImageView>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResourceIds.fragment_ethernet_troubleshooting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init variables
        initCommon()
        // init view pager
        pagerAdapter = SlidePagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.ETHERNET_TROUBLESHOOT, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        pageCount = pagerAdapter.count
        // init page indicator
        pageIndicators.clear()
        // The list was cleared just above, so a recreated view starts again from the current
        // binding's image views instead of appending to old ones.
        pageIndicators.add(binding.indicator1)
        pageIndicators.add(binding.indicator2)
        pageIndicators.add(binding.indicator3)
        pageIndicators.add(binding.indicator4)
        pageIndicators.add(binding.indicator5)
        pageIndicators.add(binding.indicator6)
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // not used
    }

    override fun onPageSelected(position: Int) {
        updateIndicators(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // not used
    }

    /**
     * Example: with pageCount 6 and current 2, index 2 gets main_icon_paging_s and indexes 0, 1,
     * 3, 4 and 5 get main_icon_paging.
     */
    private fun updateIndicators(current: Int) {
        for (index in 0 until pageCount) {
            pageIndicators[index].setImageResource(
                if (index == current) IconRes.main_icon_paging_s else IconRes.main_icon_paging
            )
        }
    }

    /**
     * BACK and NEXT step by one and stop at the ends. BACK on page 0 computes -1 and returns, and
     * NEXT on page 5 with pageCount 6 computes 6 and returns. SKIP jumps to the last page, which
     * is 5 in that case.
     */
    override fun onSlideButtonAction(position: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {
        AppLogger.d(logTag, "page index:" + position + ", action:" + action)
        var setPosition: Int
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                setPosition = position - 1
                if (setPosition < 0) {
                    return
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                setPosition = position + 1
                if (setPosition >= pageCount) {
                    return
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                setPosition = pageCount - 1
                binding.viewPager.currentItem = setPosition
                return
            }
            // CLOSE pops this page off the back stack, MAIN_ACTION moves on to the analyzing
            // signal page, and any other action is ignored.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                // navigate back
                findNavController().popBackStack()
                return
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                // navigate to Analyzing Signal page
                findNavController().navigate(IdResourceIds.action_navigation_ethernet_troubleshooting_to_navigation_analyzing_signal)
                return
            }
            else -> {
                return
            }
        }
        // Only BACK and NEXT reach this line, each with a position already checked to lie within 0
        // until pageCount.
        binding.viewPager.currentItem = setPosition
    }

}
