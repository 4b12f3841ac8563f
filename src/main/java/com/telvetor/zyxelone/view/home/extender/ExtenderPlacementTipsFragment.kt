/*
 * Shows a swipeable set of extender placement tips whose length and routes depend on the
 * extender's connection type. On view creation it builds the view model and asks for the connect
 * type. When that value arrives it picks a pager style, collects the indicator images, attaches
 * the adapter and starts listening for page changes. The adapter reports back, next, skip and
 * close presses through onSlideButtonAction, which moves the pager or navigates on. The adapter's
 * page count limits both the indicator updates and forward paging, and the shared step value sets
 * the first page shown.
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
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_CONNECT_TYPE
import com.telvetor.zyxelone.util.AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION
import com.telvetor.zyxelone.util.AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderPlacementTipsViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.OnboardingPagerBinding
import unnamed.ResourceIds
import unnamed.SlideViewModel
import unnamed.TipPagerAdapter as SlidePagerAdapter

class ExtenderPlacementTipsFragment : BaseBindingFragment<OnboardingPagerBinding>(),
    ViewPager.OnPageChangeListener, SlideViewModel {

    private val logTag = "ExtenderPlacementTipsFragment"

    private lateinit var viewModel: ExtenderPlacementTipsViewModel
    private lateinit var pagerAdapter: SlidePagerAdapter
    /**
     * Stays 0 until the adapter is attached, so until then the indicator loop runs zero times and
     * NEXT from page 0 navigates straight away.
     */
    private var pageCount = 0
    /**
     * Holds the indicator images in page order; updatePageIndicators indexes it by page, so it
     * must hold at least pageCount entries.
     */
    private val pageIndicators: ArrayList<ImageView> = ArrayList()
    /**
     * Holds ETHERNET until the observed value replaces it; the SKIP handling reads it to choose a
     * route.
     */
    private var connectType: EXTENDER_CONNECT_TYPE = EXTENDER_CONNECT_TYPE.ETHERNET

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnboardingPagerBinding {

        return DataBindingUtil.inflate<OnboardingPagerBinding>(
            inflater,
            LayoutIds.fragment_extender_placement_tips,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        viewModel =
            ViewModelProvider(this, factory)[ExtenderPlacementTipsViewModel::class.java]

        // The answer comes back through connectTypeLiveData, observed below.
        viewModel.getExtenderConnectType()

        viewModel.connectTypeLiveData.observe(viewLifecycleOwner) {
            // The pager is rebuilt only when getContentIfNotHandled returns non-null content.
            it.getContentIfNotHandled()?.let { extenderConnectType ->
                AppLogger.log(logTag, "observe extenderConnectType: $extenderConnectType")
                // valueOf throws IllegalArgumentException if the string matches no constant name
                // exactly.
                connectType = EXTENDER_CONNECT_TYPE.valueOf(extenderConnectType)

                AppLogger.log(logTag, "connectType:$connectType")

                // Clearing first stops a repeated event from appending the same images again.
                pageIndicators.clear()
                pageIndicators.add(binding.image1)
                pageIndicators.add(binding.image2)
                pageIndicators.add(binding.image3)

                // Every connect type other than ETHERNET keeps this WPS style and three
                // indicators.
                var viewPagerStyle =
                    SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_PLACEMENT_TIPS_WPS

                when (connectType) {
                    EXTENDER_CONNECT_TYPE.ETHERNET -> {
                        viewPagerStyle =
                            SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_PLACEMENT_TIPS_ETHERNET

                        // Ethernet adds two indicators, five in all, and only this branch makes
                        // image4 and image5 visible.
                        pageIndicators.add(binding.image4)
                        pageIndicators.add(binding.image5)
                        binding.image4.visibility = View.VISIBLE
                        binding.image5.visibility = View.VISIBLE
                    }

                    else -> {}
                }

                pagerAdapter = SlidePagerAdapter(viewPagerStyle, this)
                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.addOnPageChangeListener(this)

                pageCount = pagerAdapter.count
                // Opens on the step kept in the shared view model, which may be the value written
                // by an ethernet skip.
                binding.viewPager.currentItem = sharedDataViewModel.currentStep
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    override fun onPageSelected(position: Int) {
        updatePageIndicators(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Gives the selected drawable to the indicator at position and the plain one to the rest; for
     * example, position 1 with five pages marks image2 and clears the other four.
     */
    private fun updatePageIndicators(position: Int) {
        for (i in 0 until pageCount) {
            pageIndicators[i].setImageResource(
                if (i == position) DrawableIds.main_icon_paging_s else DrawableIds.main_icon_paging
            )
        }
    }

    override fun onSlideButtonAction(pageIndex: Int, action: SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {

        AppLogger.log(logTag, "page index:$pageIndex, action:$action")

        when (action) {
            SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                // BACK on page 0 gives -1, so nothing happens.
                val prevPage = pageIndex - 1
                if (prevPage >= 0) {
                    binding.viewPager.currentItem = prevPage
                }
            }

            SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                // On the last page, for example index 4 of five, NEXT leaves the pager for the
                // find-best-location screen.
                val nextPage = pageIndex + 1
                if (nextPage < pageCount) {
                    binding.viewPager.currentItem = nextPage
                } else {
                    findNavController().navigate(ResourceIds.action_navigation_extender_placement_tips_to_navigation_extender_find_best_location)
                }
            }

            SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {

                when (connectType) {
                    // A WPS skip goes to the same screen that NEXT reaches from the last page.
                    EXTENDER_CONNECT_TYPE.WPS -> {
                        findNavController().navigate(ResourceIds.action_navigation_extender_placement_tips_to_navigation_extender_find_best_location)
                    }

                    EXTENDER_CONNECT_TYPE.ETHERNET -> {
                        // Skipping from the first three pages jumps to page 3; from later pages it leaves
                        if (pageIndex in 0..2) {
                            binding.viewPager.currentItem = 3
                        } else {
                            // Step 2 is stored in the shared view model before moving on to the
                            // power-up tips.
                            sharedDataViewModel.currentStep = 2
                            findNavController().navigate(ResourceIds.action_navigation_extender_placement_tips_to_navigation_extender_power_up_tips)
                        }
                    }

                    else -> {}
                }
            }

            SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                // CLOSE navigates nowhere new; it returns to the previous destination on the back
                // stack.
                findNavController().popBackStack()
            }

            else -> {}
        }
    }

}
