/*
 * Runs the same kind of three-dot slide walkthrough, but with the troubleshooting page style and
 * different exits. Setup follows the same order: adapter attached, this fragment registered as
 * page listener, page count cached, dots gathered. Here NEXT only moves within the pages, SKIP
 * jumps to the last page instead of leaving, and CLOSE pops back up the navigation stack. Only the
 * main action records this screen as last page type and goes to the countdown.
 */
package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.FragmentOptimizeSignalTroubleshootingBinding as OptimizeSignalTroubleshootingBinding
import unnamed.ResourceIds
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.SlideViewModel

class OptimizeSignalTroubleshootingFragment
    : BaseBindingFragment<OptimizeSignalTroubleshootingBinding>(),
        ViewPager.OnPageChangeListener,
        SlideViewModel {
    // Override
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_optimize_signal_troubleshooting, container, false)
    }

    // Properties
    private val tag: String = "OptimizeSignalTroubleshootingFragment"
    // Set from the adapter's count after the adapter is attached; the NEXT and SKIP bounds both
    // rely on it.
    private var pageCount: Int = 0
    private val indicators = ArrayList<ImageView>()
    private lateinit var pagerAdapter: SlidePagerAdapter

    // Life Cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        this.pagerAdapter = SlidePagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.OPTIMIZE_SIGNAL_TROUBLESHOOT, this)
        this.binding.viewPager.adapter = pagerAdapter
        this.binding.viewPager.addOnPageChangeListener(this)
        this.pageCount = pagerAdapter.count

        // Reset so a recreated view does not leave stale dot views ahead of the new ones in this
        // list, which outlives the view.
        indicators.clear()
        indicators.add(this.binding.indicator1)
        indicators.add(this.binding.indicator2)
        indicators.add(this.binding.indicator3)
    }

    // Needs pageCount of at most three, since each page index up to pageCount - 1 is looked up in
    // indicators.
    fun updateIndicators(selectedPage: Int) {
        for (i in 0 until this.pageCount) {
            indicators[i].setImageResource(
                if (i == selectedPage) {
                    DrawableIds.main_icon_paging_s
                } else {
                    DrawableIds.main_icon_paging
                }
            )
        }
    }

    // Override
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        updateIndicators(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onSlideButtonAction(position: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {
        AppLogger.log(tag, "page index:$position, action:$action")
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                val page = position - 1
                if (page < 0) return
                binding.viewPager.currentItem = page
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                val page = position + 1
                // On the last page NEXT does nothing: with 3 pages, position 2 gives page 3, which
                // is not below pageCount.
                if (page < pageCount) {
                    binding.viewPager.currentItem = page
                }
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                // Moves to the last page rather than leaving; with 3 pages this selects index 2,
                // and when that differs from the current page the ViewPager reports it through
                // onPageSelected, which repaints the dots.
                binding.viewPager.currentItem = pageCount - 1
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                // Returns to the previous destination without recording a last page type.
                findNavController().navigateUp()
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                sharedDataViewModel.lastPageType = AppConfig.LastPageType.OptimizeSignalTroubleshootingFragment
                findNavController()
                    .navigate(ResourceIds.action_navigation_optimize_signal_troubleshooting_to_navigation_install_countdown)
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.HELP_CENTER -> {
                AppUtil.openCommunity(requireActivity())
            }

            else -> {}
        }
    }
}
