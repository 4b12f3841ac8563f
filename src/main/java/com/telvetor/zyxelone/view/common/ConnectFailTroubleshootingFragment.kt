/*
 * Shows a paged walkthrough of troubleshooting slides and moves through it when the slide buttons
 * are pressed. The adapter is given this fragment as its SlideViewModel, so button taps come back
 * through onSlideButtonAction. Moving between pages, by swipe or by setting currentItem, reaches
 * onPageSelected, which updates the three indicator images. The finishing action picks where to go
 * from the shared view model's lastPageType.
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
import unnamed.FragmentConnectFailTroubleshootingBinding as ConnectFailTroubleshootingBinding
import androidx.databinding.DataBindingUtil
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.SlideViewModel
import unnamed.TipPagerAdapter as SlidePagerAdapter

class ConnectFailTroubleshootingFragment : BaseBindingFragment<ConnectFailTroubleshootingBinding>(), ViewPager.OnPageChangeListener, SlideViewModel {
    val logTag = "ConnectFailTroubleshootingFragment"
    private lateinit var pagerAdapter: SlidePagerAdapter
    /**
     * Read from the adapter in onViewCreated; it bounds the NEXT and SKIP moves and the indicator
     * loop.
     */
    var pageCount = 0
    val pageIndicators = arrayListOf<ImageView>()

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutRes.fragment_connect_fail_troubleshooting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        pagerAdapter = SlidePagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.CONNECT_FAIL_TROUBLESHOOT, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        pageCount = pagerAdapter.count
        // Cleared first because onViewCreated runs again for each new view, and the old view's
        // images must not stay in the list.
        pageIndicators.clear()
        pageIndicators.add(binding.pageIndicator1)
        pageIndicators.add(binding.pageIndicator2)
        pageIndicators.add(binding.pageIndicator3)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        updatePagingDots(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onSlideButtonAction(index: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {
        AppLogger.log(logTag, "page index:$index, action:$action")
        var nextPage = 0
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                binding.viewPager.currentItem = pageCount - 1
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                // With 3 pages, NEXT on index 2 gives 3, which fails the check, so the last page
                // stays shown.
                nextPage = index + 1
                if (nextPage < pageCount) {
                    binding.viewPager.currentItem = nextPage
                }
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                // BACK on the first page gives -1 and is ignored.
                nextPage = index - 1
                if (nextPage >= 0) {
                    binding.viewPager.currentItem = nextPage
                }
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.HELP_CENTER -> {
                val context = requireActivity()
                AppUtil.openCommunity(context)
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                // -1 means no route; for any other last page type the button does nothing.
                var actionId = -1
                val lastPage = sharedDataViewModel.lastPageType
                when (lastPage) {
                    AppConfig.LastPageType.HomeFragment, AppConfig.LastPageType.HelpFragment -> {
                        actionId = IdRes.action_navigation_connect_fail_troubleshooting_to_navigation_home
                    }
                    AppConfig.LastPageType.TroubleShootingFragment -> {
                        actionId = IdRes.action_navigation_connect_fail_troubleshooting_to_navigation_connecting_to_device
                    }
                    else -> {
                    }
                }
                if (actionId != -1) {
                    findNavController().navigate(actionId)
                }
            }

            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                findNavController().popBackStack()
            }

            else -> {
            }
        }
    }

    private fun updatePagingDots(position: Int) {
        // Indexes pageIndicators up to pageCount, so the adapter must have no more pages than the
        // three indicators added in onViewCreated. For position 1, the second image gets the
        // selected icon and the other two get the plain one.
        for (index in 0 until pageCount) {
            val page = pageIndicators[index]
            page.setImageResource(if (index == position) IconRes.main_icon_paging_s else IconRes.main_icon_paging)
        }
    }
}
