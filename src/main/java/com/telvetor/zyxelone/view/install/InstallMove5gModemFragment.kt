/*
 * Shows a swipeable series of placement tip pages for a 5G modem, with a row of page indicators,
 * and then moves the install flow on to the loading screen. The pager adapter is built with this
 * fragment as its button callback, so page buttons come back through onSlideButtonAction, which
 * pages the pager, skips ahead or closes. Page changes reach onPageSelected, which redraws the
 * indicators. onViewCreated must run before any of this, since it creates the view model and the
 * adapter and sets pageCount.
 */
package com.telvetor.zyxelone.view.install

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
import com.telvetor.zyxelone.viewModel.install.PlacementTipsViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.FragmentInstallMove5gModemBinding as InstallMove5gModemBinding
import unnamed.LayoutIds as LayoutRes
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.SlideViewModel

class InstallMove5gModemFragment : BaseBindingFragment<InstallMove5gModemBinding>(), SlideViewModel, ViewPager.OnPageChangeListener {

    private lateinit var viewModel: PlacementTipsViewModel
    /**
     * Copied from the adapter in onViewCreated; it bounds the NEXT check and the indicator loop.
     */
    private var pageCount = 0
    private lateinit var pagerAdapter: SlidePagerAdapter
    private val TAG = "InstallMove5gModemFragment"
    /**
     * Filled with the six page indicator views in onViewCreated, and cleared first so that a
     * recreated view does not append a second set after the old views.
     */
    private var indicatorViews: ArrayList<ImageView> = ArrayList<ImageView>()

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * NEXT on the last page and SKIP both leave for the loading screen, while BACK on the first
     * page does nothing. With pageCount 6, NEXT at index 5 gives 6 >= 6, so gotoNextStage runs
     * instead of paging.
     */
    override fun onSlideButtonAction(current_index: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {
        AppLogger.debug(TAG, "page index:${current_index}, action:${action}")
        when (action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                if (current_index + 1 >= pageCount) {
                    gotoNextStage()
                } else {
                    // Changing currentItem makes the ViewPager call onPageSelected on this
                    // listener, which updates the indicators.
                    binding.viewPager.currentItem = current_index + 1
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                if (current_index - 1 >= 0) {
                    binding.viewPager.currentItem = current_index - 1
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                gotoNextStage()
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                // CLOSE leaves the tips by popping this destination instead of continuing the
                // install flow.
                findNavController().popBackStack()
            }
            else -> {

            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_install_move_5g_modem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application)).get(
            PlacementTipsViewModel::class.java)

        pagerAdapter = SlidePagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.MOVE_5G_MODEM, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        pageCount = pagerAdapter.count

        indicatorViews.clear()

        indicatorViews.add(binding.pageIndicator1)
        indicatorViews.add(binding.pageIndicator2)
        indicatorViews.add(binding.pageIndicator3)
        indicatorViews.add(binding.pageIndicator4)
        indicatorViews.add(binding.pageIndicator5)
        indicatorViews.add(binding.pageIndicator6)
    }

    override fun onPageSelected(position: Int) {
        setIndicatorSelected(position)
    }

    private fun gotoNextStage() {
        AppLogger.debug(TAG, "gotoNextStage lastVisitedPage:${sharedDataViewModel.lastPageType}")
        // Records that the poor-signal case went through the placement tips, then navigates to the
        // loading screen with no destination check.
        viewModel.setAnalySignalPoorAction(AppConfig.ANALY_SIGN_POOR_ACT.THROUGH_PLACEMENT_TIP)

        val nav = findNavController()
        nav.navigate(IdRes.action_navigation_install_move_5g_modem_to_navigation_loading)
    }

    private fun setIndicatorSelected(pos: Int){
        // Indexes indicatorViews by page number, so the six registered views must cover every
        // page. The selected page gets the _s icon and every other page gets the plain one.
        for (i in 0 until pageCount) {
            indicatorViews[i].setImageResource(if (i == pos) IconRes.main_icon_paging_s else IconRes.main_icon_paging)
        }
    }
}
