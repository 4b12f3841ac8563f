/*
 * Presents a slide guide in a ViewPager with dot indicators, and takes the slides' button presses
 * through the SlideViewModel callback. onViewCreated builds the adapter with the
 * UNLOCK_SIM_TROUBLESHOOT style and this fragment as callback receiver, registers the fragment as
 * page-change listener, records the adapter's page count and collects three dot views. Page
 * selection repaints the dots. Button actions move the pager, pop back, go home or open the
 * community page.
 */
package com.telvetor.zyxelone.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.DrawableIds
import unnamed.FragmentUnlockSimTroubleshootingBinding
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.SlideViewModel
import androidx.databinding.DataBindingUtil

class UnlockSimTroubleshootingFragment :
    BaseBindingFragment<FragmentUnlockSimTroubleshootingBinding>(), ViewPager.OnPageChangeListener,
    SlideViewModel {
    //slide view
    private lateinit var pagerAdapter: SlidePagerAdapter
    private var pageCount: Int = 0
    private val pageIndicators: ArrayList<ImageView> = ArrayList<ImageView>()

    private val logTag = "UnlockSimTroubleshootingFragment"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_unlock_sim_troubleshooting,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        pagerAdapter = SlidePagerAdapter(
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.UNLOCK_SIM_TROUBLESHOOT,
            this
        )

        binding.viewPager.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(this@UnlockSimTroubleshootingFragment)
        }
        // The count is read once here and bounds both the dot loop and the BACK/NEXT/SKIP page
        // arithmetic.
        pageCount = pagerAdapter.count

        // The fragment can outlive its view, so the list is cleared before the dots are added;
        // without this, a recreated view would add the old and new dots together.
        pageIndicators.clear()
        pageIndicators.add(binding.pageDot1)
        pageIndicators.add(binding.pageDot2)
        pageIndicators.add(binding.pageDot3)
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    /**
     * Only onPageSelected matters here; scroll progress and scroll state are ignored.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Fires on swipes and also when currentItem is set in onSlideButtonAction, so the dots follow
     * both.
     */
    override fun onPageSelected(position: Int) {
        updatePageIndicators(position)
    }

    /**
     * For pageIndex 1 with pageCount 3, dot 1 gets main_icon_paging_s and dots 0 and 2 get
     * main_icon_paging.
     */
    private fun updatePageIndicators(pageIndex: Int) {
        for (i in 0..pageCount - 1) {
            pageIndicators[i].setImageResource(
                if (i == pageIndex)
                    DrawableIds.main_icon_paging_s
                else
                    DrawableIds.main_icon_paging
            )
        }
    }

    override fun onSlideButtonAction(
        pageIndex: Int,
        action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION
    ) {
        AppLogger.log(logTag, "page index:" + pageIndex + ", action:" + action)

        // The when yields the target page; branches that navigate or have no valid target return
        // early and leave the pager as it is. With pageCount 3: BACK on page 0 returns, NEXT on
        // page 2 returns since 3 >= 3, and SKIP goes to page 2.
        val page = when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                if (pageIndex - 1 < 0) return
                pageIndex - 1
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                if (pageIndex + 1 >= pageCount) return
                pageIndex + 1
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> pageCount - 1
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                findNavController().popBackStack()
                return
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                findNavController().navigate(ResourceIds.action_navigation_unlock_sim_troubleshooting_to_navigation_home)
                return
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.HELP_CENTER -> {
                AppUtil.openCommunity(requireActivity())
                return
            }
            else -> return
        }

        // Moving the pager triggers onPageSelected when the page differs, which updates the
        // indicators.
        binding.viewPager.currentItem = page
    }
}
