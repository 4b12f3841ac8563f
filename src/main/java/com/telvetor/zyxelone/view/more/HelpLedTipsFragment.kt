/*
 * Shows LED tips as pages in a ViewPager above a row of six indicator images. The fragment is the
 * pager's page-change listener, which keeps the highlighted indicator on the selected page. It is
 * also the SlideViewModel that TipPagerAdapter calls for each page's back, next and close buttons.
 * Next on the last page navigates to Help, and close pops back.
 */
package com.telvetor.zyxelone.view.more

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
import java.util.ArrayList
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.FragmentHelpLedTipsBinding as HelpLedTipsBinding
import unnamed.SlideViewModel
import unnamed.TipPagerAdapter

class HelpLedTipsFragment : BaseBindingFragment<HelpLedTipsBinding>(), ViewPager.OnPageChangeListener, SlideViewModel {

    private lateinit var pagerAdapter: TipPagerAdapter
    /**
     * Read from the adapter once in onViewCreated. It bounds both the indicator updates and the
     * slide navigation.
     */
    private var pageCount = 0
    /**
     * Holds the six indicator views in order. updateIndicators indexes it up to pageCount, so the
     * adapter must have at most six pages.
     */
    private val indicators = ArrayList<ImageView>()

    private val tag = "HelpLedTipsFragment"
    private val clickListener = View.OnClickListener { onCloseClick(it) }

    private fun onCloseClick(view: View) {
        if (view == binding.closeButton) {
            findNavController().popBackStack()
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener(clickListener)
    }

    /**
     * Only the indicator at position gets the selected icon. For example, position 2 highlights
     * indicator3 and gives every other indicator the plain icon.
     */
    private fun updateIndicators(position: Int) {
        for (i in 0 until pageCount) {
            indicators[i].setImageResource(
                if (i == position) unnamed.DrawableIds.main_icon_paging_s else
                    unnamed.DrawableIds.main_icon_paging
            )
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, unnamed.LayoutIds.fragment_help_led_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // Passing this as the SlideViewModel routes the slide buttons to onSlideButtonAction.
        pagerAdapter = TipPagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.HELP_LED_TIPS,this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        pageCount = pagerAdapter.count

        // Cleared first, so a recreated view does not append to views from the old binding.
        indicators.clear()
        binding.let {
            indicators.add(it.indicator1)
            indicators.add(it.indicator2)
            indicators.add(it.indicator3)
            indicators.add(it.indicator4)
            indicators.add(it.indicator5)
            indicators.add(it.indicator6)
        }
        setupClickListeners()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Indicators change only here, so until the first page change they show whatever the
        // layout sets.
        updateIndicators(position)
    }

    override fun onSlideButtonAction(position: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {
        AppLogger.info(tag, "page index:${position}, action:${action}")
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                // On the first page (position 0) back does nothing.
                if ((position - 1) >= 0) binding.viewPager.setCurrentItem(position - 1)
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                // With pageCount 6, next on position 4 moves to position 5. On position 5, 5 + 1
                // equals pageCount, so this check fails and the next one navigates to Help.
                if ((position + 1) < pageCount) binding.viewPager.setCurrentItem(position + 1)
                if ((position + 1) == pageCount) {
                    findNavController().navigate(unnamed.ResourceIds.action_navigation_help_led_tips_to_navigation_help)
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                // Close current fragment
                findNavController().popBackStack()
            }
            else -> {}
        }
    }
}
