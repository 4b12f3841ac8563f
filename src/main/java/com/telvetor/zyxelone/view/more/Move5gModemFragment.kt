/*
 * Runs a placement-tips tutorial in a ViewPager. The fragment is both the pager's page-change
 * listener and the SlideViewModel that the adapter calls for page buttons. onViewCreated builds
 * the adapter and reads its page count. It then collects three indicator images, which
 * onPageSelected updates so only the current page's icon is highlighted. BACK and NEXT move the
 * pager within 0 until pageCount. NEXT on the last page records lastPageType and navigates to the
 * compass view, and CLOSE navigates up.
 */
package com.telvetor.zyxelone.view.more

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
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.FragmentMove5gModemBinding as Move5gModemBinding
import unnamed.TipPagerAdapter as Move5gPagerAdapter
import unnamed.SlideViewModel

/**
 * Move 5G Modem Fragment
 * Tutorial pager with placement tips for the 5G modem.
 */
class Move5gModemFragment : BaseBindingFragment<Move5gModemBinding>(), ViewPager.OnPageChangeListener, SlideViewModel {

    private lateinit var pagerAdapter: Move5gPagerAdapter
    private val tag = "Move5gModemFragment"
    /**
     * updateIndicators reads indices 0 until pageCount, so this list must hold at least pageCount
     * entries.
     */
    private val pageIndicators = ArrayList<ImageView>()
    private var pageCount: Int = 0

    /**
     * Example: with pageCount 3 and selectedIndex 1, indicators 0 and 2 get main_icon_paging and
     * indicator 1 gets main_icon_paging_s.
     */
    private fun updateIndicators(selectedIndex: Int) {
        for (index in 0 until pageCount) {
            val iconRes = if (index == selectedIndex) IconRes.main_icon_paging_s else IconRes.main_icon_paging
            pageIndicators[index].setImageResource(iconRes)
        }
    }

    /**
     * Left empty because only selection changes matter, but the interface requires the method.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_move_5g_modem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // The adapter receives this fragment as its SlideViewModel, so its page buttons call
        // onSlideButtonAction.
        pagerAdapter = Move5gPagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.HELP_PLACEMENT_TIPS, this)
        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(this)
        // The count is read once from the adapter and bounds both indicator updates and button
        // navigation.
        pageCount = pagerAdapter.count
        // The list is a field that outlives the view, so clearing it stops a recreated view from
        // adding indicators twice.
        pageIndicators.clear()
        pageIndicators.add(binding.indicatorOne)
        pageIndicators.add(binding.indicatorTwo)
        pageIndicators.add(binding.indicatorThree)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // Setting currentItem in onSlideButtonAction also changes the selected page, so button
        // moves update the indicators as well.
        updateIndicators(position)
    }

    override fun onSlideButtonAction(pageIndex: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {
        AppLogger.info(tag, "page index:$pageIndex, action:$action")
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                // Example: on page 0, targetIndex is -1 and the pager stays where it is.
                val targetIndex = pageIndex - 1
                if (targetIndex >= 0) {
                    binding.pager.currentItem = targetIndex
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                // Example with pageCount 3: from page 1, targetIndex 2 moves the pager. From page
                // 2, targetIndex 3 equals pageCount, so the fragment leaves for the compass view
                // instead.
                val targetIndex = pageIndex + 1
                if (targetIndex < pageCount) {
                    binding.pager.currentItem = targetIndex
                }
                if (targetIndex == pageCount) {
                    // lastPageType is set before navigating, so it is already stored when the
                    // compass destination opens.
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.Move5gModemFragment
                    findNavController().navigate(IdRes.action_navigation_move_5g_modem_to_navigation_compass_view)
                }
            }
            // CLOSE pops back to the previous destination, and any other action is ignored.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> findNavController().navigateUp()
            else -> {}
        }
    }
}
