/*
 * Supplies a ViewPager with step-by-step tip pages whose count, images and texts all depend on the
 * slide style fixed at construction. The style picks an image array once: getCount returns its
 * length, and each position indexes into it, so the pager shows one page per image. When the pager
 * needs a page, instantiateItem inflates a fresh data-bound layout, gives it the shared view model
 * and its index, then calls bindPage. bindPage sets the image and switches on style and position
 * to choose arrows, buttons, text rows and strings. The inflated root view is the page key:
 * destroyItem removes it and isViewFromObject compares against it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter as BasePagerAdapter
import com.telvetor.zyxelone.util.AppConfig

/**
 * Pager adapter that shows a series of tip pages (image, title and texts) for the given slide style.
 */
class TipPagerAdapter(
    private val tipStyle: AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE,
    private val listener: SlideViewModel
) : BasePagerAdapter() {
    /**
     * Set from the container on every instantiateItem call and read only by the LED branch of
     * bindPage to resolve text colors. Because it is lateinit, any read before the first page is
     * created throws UninitializedPropertyAccessException. Each new page overwrites it, so it
     * holds the context of the page most recently created.
     */
    lateinit var context: Context

    /**
     * Resolved once at construction from tipStyle: entry i is the image for page i, and the array
     * length is the page count, so bindPage's position cases for a style must line up with this
     * array index by index. This when is an expression with no else, so it must name every style
     * of the type; leaving a style out here stops compilation, while bindPage's when, a statement,
     * would still compile without it.
     */
    private val pageIds =
        when (tipStyle) {
            // Six pages, positions 0 to 5. The last three images are the same three
            // OPTIMIZE_SIGNAL uses, and bindPage gives them the same unplug, replug and wait-ready
            // titles.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.MOVE_5G_MODEM -> intArrayOf(
                R.drawable.placement_tips,
                R.drawable.place_window,
                R.drawable.electronics,
                R.drawable.placement_img_unplug,
                R.drawable.power_adaptor,
                R.drawable.steady_green
            )
            // Three pages, equal to the tail of MOVE_5G_MODEM: position 0 here is the unplug step
            // that is position 3 there.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.OPTIMIZE_SIGNAL -> intArrayOf(
                R.drawable.placement_img_unplug,
                R.drawable.power_adaptor,
                R.drawable.steady_green
            )
            // Same three images as CONNECT_FAIL_TROUBLESHOOT, and bindPage fills both styles with
            // identical titles and buttons, so the two styles show the same pages.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.OPTIMIZE_SIGNAL_TROUBLESHOOT -> intArrayOf(
                R.drawable.insert_sim_card,
                R.drawable.power_adaptor,
                R.drawable.help_center
            )
            // Six pages. The help center image at index 5 is paired in bindPage with the
            // two-button final page.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.ETHERNET_TROUBLESHOOT -> intArrayOf(
                R.drawable.error_handling,
                R.drawable.eht_power_cycle,
                R.drawable.eht_lan_cable,
                R.drawable.eht_inerference,
                R.drawable.eht_reset,
                R.drawable.help_center
            )
            // Five pages with ex_lan_cable_5g at both 1 and 3. The image repeats, but bindPage
            // titles position 1 as the LAN check and position 3 as the connect-ethernet step with
            // a single Next button.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_SOMETHING_WRONG_ETHERNET -> intArrayOf(
                R.drawable.ex_check_power,
                R.drawable.ex_lan_cable_5g,
                R.drawable.ex_restart_device,
                R.drawable.ex_lan_cable_5g,
                R.drawable.help_center
            )
            // Five pages with wps at 1 and 3, and bindPage gives those two positions the same WPS
            // title and text. The final page at 4 reuses the LAN cable image.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_SOMETHING_WRONG_WPS -> intArrayOf(
                R.drawable.ex_check_power,
                R.drawable.wps,
                R.drawable.ex_restart_device,
                R.drawable.wps,
                R.drawable.ex_lan_cable_5g
            )
            // Five pages. The first three match EXTENDER_PLACEMENT_TIPS_WPS, followed by unplug
            // and reposition pages at 3 and 4.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_PLACEMENT_TIPS_ETHERNET -> intArrayOf(
                R.drawable.ex_placement_tips,
                R.drawable.ex_obstructions,
                R.drawable.ex_elevated_position,
                R.drawable.ex_unplug,
                R.drawable.reposition_img_intro
            )
            // Three pages, the first three of the ethernet placement set, so bindPage's branch for
            // this style stops at position 2.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_PLACEMENT_TIPS_WPS -> intArrayOf(
                R.drawable.ex_placement_tips,
                R.drawable.ex_obstructions,
                R.drawable.ex_elevated_position
            )
            // Three pages, equal to the last three reposition images: position 0 here shows the
            // power-up image that is position 1 of EXTENDER_REPOSITION.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_POWER_UP -> intArrayOf(
                R.drawable.reposition_img_powerup,
                R.drawable.reposition_img_check_power,
                R.drawable.ex_test_signal
            )
            // Both reposition styles share this four-image array. bindPage still has a separate
            // branch for each, and the two differ only in the content string of position 0.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_REPOSITION, AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_REPOSITION_DEAD_ZONE -> intArrayOf(
                R.drawable.reposition_img_intro,
                R.drawable.reposition_img_powerup,
                R.drawable.reposition_img_check_power,
                R.drawable.ex_test_signal
            )
            // Four pages: intro, placement, restart, then the help center image used by the
            // two-button final page.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_TROUBLESHOOT -> intArrayOf(
                R.drawable.error_handling,
                R.drawable.ex_elevated_position,
                R.drawable.ex_restart_device,
                R.drawable.help_center
            )
            // Identical to the OPTIMIZE_SIGNAL_TROUBLESHOOT array.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.CONNECT_FAIL_TROUBLESHOOT -> intArrayOf(
                R.drawable.insert_sim_card,
                R.drawable.power_adaptor,
                R.drawable.help_center
            )
            // Three pages: SIM check, SIM data and help center. Only the last page shows the
            // button row.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.UNLOCK_SIM_TROUBLESHOOT -> intArrayOf(
                R.drawable.insert_sim_card,
                R.drawable.sim_data,
                R.drawable.help_center
            )
            // The first three images of MOVE_5G_MODEM, shown in bindPage with the same reposition,
            // window and away titles.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.HELP_PLACEMENT_TIPS -> intArrayOf(
                R.drawable.placement_tips,
                R.drawable.place_window,
                R.drawable.electronics
            )
            // Six pages with led_img_wifi_wps at 3 and 4. Position 3 shows the Wi-Fi LED state
            // rows, while position 4 replaces the rows with a WPS button description.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.HELP_LED_TIPS -> intArrayOf(
                R.drawable.led_img_power,
                R.drawable.led_img_internet,
                R.drawable.led_img_signalstrength,
                R.drawable.led_img_wifi_wps,
                R.drawable.led_img_wifi_wps,
                R.drawable.led_img_all
            )
        }

    /**
     * The pager creates positions 0 until this size, so every position passed to instantiateItem
     * indexes pageIds within range.
     */
    override fun getCount(): Int = pageIds.size

    /**
     * Called by the pager for each page it needs. Every call builds a new binding, so no page view
     * is reused and bindPage starts from the inflated layout rather than from an earlier page's
     * state.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is false so that the explicit addView below is the only attach. The
        // container is still passed so the root gets layout params generated for that parent.
        val binding: AdapterShareSlideViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context), R.layout.adapter_share_slide_view, container, false
        )
        // Must be assigned before bindPage, whose LED pages pass it to ContextCompat.getColor.
        context = container.context
        // Every page gets the same listener object as its view model, together with its own slide
        // index, so the layout's expressions can tell pages apart while sharing one model.
        binding.setViewModel(listener)
        binding.setSlideIndex(position)
        // Stores the Int position, boxed, as the root's tag, so the page view carries its index
        // after it joins the container.
        binding.root.tag = position

        // Fills in the image, texts and visibilities before the view is attached, so the page is
        // added already configured.
        bindPage(binding, position)

        // The pager expects instantiateItem to add its page to the container itself.
        container.addView(binding.root)

        // The root view is the page key, and both isViewFromObject and destroyItem rely on the key
        // being this exact view.
        return binding.root
    }

    /**
     * Sets the image from pageIds, then picks a branch by style and a case by position to decide
     * which widgets show and what they say. Each case sets only what its page needs; any
     * visibility or text it leaves alone stays as inflated, because every call gets a new binding.
     * Each style's inner when covers exactly the positions of its pageIds array, so every page
     * falls into a case.
     */
    private fun bindPage(binding: AdapterShareSlideViewBinding, position: Int) {
        // Hidden first so that only the LED pages that set it back to VISIBLE show it; every other
        // style keeps it gone.
        binding.llCheckModem.visibility = View.GONE
        // Runs before the style switch, so a position beyond pageIds would throw
        // ArrayIndexOutOfBoundsException here. Within range, it shows the image at the same index
        // as the page.
        binding.ivTips.setImageResource(pageIds[position])

        // A statement with no else, so a style missing here would compile and show only the image
        // over the inflated defaults.
        when (tipStyle) {
            // Three pages that all show bdTips and the content text; only position 0 hides the
            // left arrow.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_PLACEMENT_TIPS_WPS -> {
                when (position) {
                    0 -> {
                        // INVISIBLE still reserves the arrow's space in layout, unlike GONE, so
                        // the first page keeps the same room as the pages that show it.
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        // This style never makes llRedotShow visible, so every page is a plain
                        // llAll text page.
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_placement_tips_title)
                        binding.txtContent.setText(R.string.extender_placement_tips_content)
                    }
                    1 -> {
                        // From position 1 on, the left arrow shows; the rest of the layout matches
                        // position 0, with only the title and text changed.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_avoid_obstructions_title)
                        binding.txtContent.setText(R.string.extender_avoid_obstructions_content)
                    }
                    2 -> {
                        // Final page of this style, laid out exactly like position 1.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_elevate_position_title)
                        binding.txtContent.setText(R.string.extender_elevate_position_content)
                    }
                }
            }
            // Five pages. Positions 0 to 2 set exactly the same views and strings as
            // EXTENDER_PLACEMENT_TIPS_WPS, and positions 3 and 4 add unplug and reposition steps
            // in the same layout.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_PLACEMENT_TIPS_ETHERNET -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_placement_tips_title)
                        binding.txtContent.setText(R.string.extender_placement_tips_content)
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_avoid_obstructions_title)
                        binding.txtContent.setText(R.string.extender_avoid_obstructions_content)
                    }
                    2 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_elevate_position_title)
                        binding.txtContent.setText(R.string.extender_elevate_position_content)
                    }
                    3 -> {
                        // Unplug step; the layout is unchanged from positions 1 and 2.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_unplug_power_lan_title)
                        binding.txtContent.setText(R.string.extender_unplug_power_lan_content)
                    }
                    4 -> {
                        // The last page keeps llAll and leaves llRedotShow gone, so this style
                        // ends on a text page rather than a button page.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_reposition_device_title)
                        binding.txtContent.setText(R.string.extender_reposition_device_content)
                    }
                }
            }
            // Five pages: bdTips is invisible on 0 to 3, positions 0 to 2 are plain text pages,
            // and positions 3 and 4 show llRedotShow and hide llAll.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_SOMETHING_WRONG_ETHERNET -> {
                when (position) {
                    0 -> {
                        // txtContent visibility is not set on positions 0 to 2, so it stays as
                        // inflated while its text is replaced.
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_check_power_title)
                        binding.txtContent.setText(R.string.extender_check_power_content)
                    }
                    1 -> {
                        // Same layout as position 0, except that the left arrow now shows.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_check_lan_title)
                        binding.txtContent.setText(R.string.extender_check_lan_content)
                    }
                    2 -> {
                        // Restart step; it uses the same strings as EXTENDER_TROUBLESHOOT position
                        // 2.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_restart_title)
                        binding.txtContent.setText(R.string.extender_restart_content)
                    }
                    3 -> {
                        // Single-button page: tvMore reads Next and tvMore2 is gone, llAll hides,
                        // and txtContent turns INVISIBLE without new text, so only the title,
                        // image and one button show.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.button_next)
                        binding.tvMore2.visibility = View.GONE
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.INVISIBLE
                        binding.txtTitle.setText(R.string.extender_install_tips_connect_ethernet_title)
                    }
                    4 -> {
                        // Final page: bdTips and both buttons show, tvMore to test the signal
                        // again and tvMore2 for the help center, with llAll hidden and the help
                        // center text visible.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.button_test_signal_again)
                        binding.tvMore2.setText(R.string.placement_tip_help_center)
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.extender_help_center_title)
                        binding.txtContent.setText(R.string.extender_help_center_content)
                    }
                }
            }
            // Like the ethernet variant, except that positions 1 and 3 both show the WPS check
            // texts and the single-button Next page moves to position 4.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_SOMETHING_WRONG_WPS -> {
                when (position) {
                    0 -> {
                        // txtContent visibility is left as inflated on positions 0 to 3 of this
                        // style as well.
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_check_power_title)
                        binding.txtContent.setText(R.string.extender_check_power_content)
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_wps_check_title)
                        binding.txtContent.setText(R.string.extender_wps_check_content)
                    }
                    2 -> {
                        // Restart step, sharing strings with the ethernet variant's position 2.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_restart_title)
                        binding.txtContent.setText(R.string.extender_restart_content)
                    }
                    3 -> {
                        // Repeats position 1's title and content, matching the repeated wps image
                        // at index 3.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_wps_check_title)
                        binding.txtContent.setText(R.string.extender_wps_check_content)
                    }
                    4 -> {
                        // Same single-button Next layout as EXTENDER_SOMETHING_WRONG_ETHERNET
                        // position 3, but here bdTips is visible.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.button_next)
                        binding.tvMore2.visibility = View.GONE
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.INVISIBLE
                        binding.txtTitle.setText(R.string.extender_install_tips_connect_ethernet_title)
                    }
                }
            }
            // Three pages: positions 0 and 1 are title-only with txtContent INVISIBLE, and
            // position 2 is the two-button help center page.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.UNLOCK_SIM_TROUBLESHOOT -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_check_sim_title)
                        // INVISIBLE rather than GONE keeps the content slot's space, so a
                        // title-only page is laid out like the pages that have text.
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    1 -> {
                        // In this style, position 1 also keeps the left arrow INVISIBLE, while
                        // most styles show it from position 1 on.
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_active_sim_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    2 -> {
                        // Two-button final page: tvMore to test the signal again and tvMore2 for
                        // the help center, with the help center text shown below the title.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.placement_tip_test_signal_again)
                        binding.tvMore2.setText(R.string.placement_tip_help_center)
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.placement_tip_help_center_title)
                        binding.txtContent.setText(R.string.placement_tip_help_center_content)
                    }
                }
            }
            // Sets the same views and strings as OPTIMIZE_SIGNAL_TROUBLESHOOT at each position.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.CONNECT_FAIL_TROUBLESHOOT -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_check_sim_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    1 -> {
                        // Second check page: the arrow shows and the power title is shown without
                        // content text.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_check_power_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    2 -> {
                        // Two-button help center page with the same strings as the other SIM
                        // troubleshoot styles.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.placement_tip_test_signal_again)
                        binding.tvMore2.setText(R.string.placement_tip_help_center)
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.placement_tip_help_center_title)
                        binding.txtContent.setText(R.string.placement_tip_help_center_content)
                    }
                }
            }
            // Four pages: three plain text pages with bdTips invisible, then the two-button help
            // center page at 3.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_TROUBLESHOOT -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_troubleshoot_title)
                        binding.txtContent.setText(R.string.extender_troubleshoot_content)
                    }
                    1 -> {
                        // Placement check step, shown in the same plain text layout as position 0.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_check_placement_title)
                        binding.txtContent.setText(R.string.extender_check_placement_content)
                    }
                    2 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_restart_title)
                        binding.txtContent.setText(R.string.extender_restart_content)
                    }
                    3 -> {
                        // The button labels use button_test_signal_again, while the SIM styles use
                        // placement_tip_test_signal_again for the same slot.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.button_test_signal_again)
                        binding.tvMore2.setText(R.string.placement_tip_help_center)
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.extender_help_center_title)
                        binding.txtContent.setText(R.string.extender_help_center_content)
                    }
                }
            }
            // Same four pages as EXTENDER_REPOSITION, which shares this image array; only position
            // 0's content string differs, using the dead zone text.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_REPOSITION_DEAD_ZONE -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_reposition_device_title)
                        binding.txtContent.setText(R.string.extender_reposition_device_dead_zone_content)
                    }
                    1 -> {
                        // Positions 1 and 2 use the same power-up and wait-green strings as
                        // EXTENDER_REPOSITION and EXTENDER_POWER_UP.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_power_up_title)
                        binding.txtContent.setText(R.string.extender_power_up_content)
                    }
                    2 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_wait_green_title)
                        binding.txtContent.setText(R.string.extender_wait_green_content)
                    }
                    3 -> {
                        // Final page shows llRedotShow with one button: tvMore to test the signal
                        // again and tvMore2 gone, with txtContent visible and holding the test
                        // signal text.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.placement_tip_test_signal_again)
                        binding.tvMore2.visibility = View.GONE
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.extender_test_signal_title)
                        binding.txtContent.setText(R.string.extender_test_signal_content)
                    }
                }
            }
            // Four pages: reposition, power up, wait for green, then the single-button test signal
            // page.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_REPOSITION -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_reposition_device_title)
                        binding.txtContent.setText(R.string.extender_reposition_device_content)
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_power_up_title)
                        binding.txtContent.setText(R.string.extender_power_up_content)
                    }
                    2 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_wait_green_title)
                        binding.txtContent.setText(R.string.extender_wait_green_content)
                    }
                    3 -> {
                        // The button row shows but txtContent stays visible, unlike the
                        // single-button Next pages of the something-wrong styles, which hide it.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.placement_tip_test_signal_again)
                        binding.tvMore2.visibility = View.GONE
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.extender_test_signal_title)
                        binding.txtContent.setText(R.string.extender_test_signal_content)
                    }
                }
            }
            // Three pages that keep the left arrow and bdTips visible from position 0 on, unlike
            // the other styles' first pages; the last page matches the reposition styles'
            // single-button test signal page.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_POWER_UP -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_power_up_title)
                        binding.txtContent.setText(R.string.extender_power_up_content)
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.extender_wait_green_title)
                        binding.txtContent.setText(R.string.extender_wait_green_content)
                    }
                    2 -> {
                        // Same test signal page as position 3 of the reposition styles.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.placement_tip_test_signal_again)
                        binding.tvMore2.visibility = View.GONE
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.extender_test_signal_title)
                        binding.txtContent.setText(R.string.extender_test_signal_content)
                    }
                }
            }
            // Six pages. Positions 0 to 2 set txtContent visible, positions 3 and 4 leave its
            // visibility as inflated, and position 5 is the two-button help center page.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.ETHERNET_TROUBLESHOOT -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE
                        // The title string is shared with EXTENDER_TROUBLESHOOT, paired here with
                        // ethernet-specific content.
                        binding.txtTitle.setText(R.string.extender_troubleshoot_title)
                        binding.txtContent.setText(R.string.extender_ethernet_troubleshoot_content)
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.ethernet_power_cycle_title)
                        binding.txtContent.setText(R.string.ethernet_power_cycle_content)
                    }
                    2 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.ethernet_check_cable_title)
                        binding.txtContent.setText(R.string.ethernet_check_cable_content)
                    }
                    3 -> {
                        // Interference step; txtContent visibility is not set here.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.ethernet_check_interference_title)
                        binding.txtContent.setText(R.string.ethernet_check_interference_content)
                    }
                    4 -> {
                        // Reset step; again only the title and text strings are set, with
                        // txtContent visibility left as inflated.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.ethernet_reset_device_title)
                        binding.txtContent.setText(R.string.ethernet_reset_device_content)
                    }
                    5 -> {
                        // The help center page uses the extender help center title and content but
                        // the placement_tip button labels.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.placement_tip_test_signal_again)
                        binding.tvMore2.setText(R.string.placement_tip_help_center)
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.extender_help_center_title)
                        binding.txtContent.setText(R.string.extender_help_center_content)
                    }
                }
            }
            // Three pages that never show llRedotShow: two title-only steps, then a page with
            // bdTips and the wait-ready text.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.OPTIMIZE_SIGNAL -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_unplug_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_replug_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    2 -> {
                        // The last page gets bdTips and visible content text but keeps llAll, so
                        // this flow ends without buttons.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.placement_tip_wait_ready_title)
                        binding.txtContent.setText(R.string.placement_tip_wait_ready_content)
                    }
                }
            }
            // Positions 0 and 1 are title-only checks with txtContent INVISIBLE; position 2 is the
            // two-button help center page.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.OPTIMIZE_SIGNAL_TROUBLESHOOT -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_check_sim_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_check_power_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    2 -> {
                        // Final page: both buttons, with the help center text visible.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.VISIBLE
                        binding.tvMore.setText(R.string.placement_tip_test_signal_again)
                        binding.tvMore2.setText(R.string.placement_tip_help_center)
                        binding.llAll.visibility = View.GONE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.placement_tip_help_center_title)
                        binding.txtContent.setText(R.string.placement_tip_help_center_content)
                    }
                }
            }
            // Six pages in one layout throughout: positions 0 to 2 have content text, 3 and 4 are
            // title-only, and 5 adds bdTips with the wait-ready text. No page shows llRedotShow.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.MOVE_5G_MODEM -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_reposition_title)
                        binding.txtContent.setText(R.string.placement_tip_reposition_content)
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_window_title)
                        binding.txtContent.setText(R.string.placement_tip_window_content)
                    }
                    2 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_away_title)
                        binding.txtContent.setText(R.string.placement_tip_away_content)
                    }
                    3 -> {
                        // Positions 3 to 5 repeat OPTIMIZE_SIGNAL's three pages with the same
                        // titles, now with the left arrow shown on every one.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_unplug_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    4 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_replug_title)
                        binding.txtContent.visibility = View.INVISIBLE
                    }
                    5 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.VISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.txtTitle.setText(R.string.placement_tip_wait_ready_title)
                        binding.txtContent.setText(R.string.placement_tip_wait_ready_content)
                    }
                }
            }
            // Three pages that also hide helpHiddenView with INVISIBLE. Position 2 removes bdTips
            // with GONE, which frees its space, while the first two use INVISIBLE.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.HELP_PLACEMENT_TIPS -> {
                when (position) {
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_reposition_title)
                        binding.txtContent.setText(R.string.placement_tip_reposition_content)
                    }
                    1 -> {
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_window_title)
                        binding.txtContent.setText(R.string.placement_tip_window_content)
                    }
                    2 -> {
                        // GONE here, unlike INVISIBLE on positions 0 and 1, so bdTips takes no
                        // space on this last page.
                        binding.ivLeftArrow.visibility = View.VISIBLE
                        binding.bdTips.visibility = View.GONE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.txtContent.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.placement_tip_away_title)
                        binding.txtContent.setText(R.string.placement_tip_away_content)
                    }
                }
            }
            // Runs for every LED page before the position switch: it re-anchors the image, then
            // each position fills up to five text row pairs (top, middle, bottom, wall, last). In
            // each pair, the view ending in 1 gets an LED state string and color, and the view
            // ending in 2 gets the matching description.
            AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.HELP_LED_TIPS -> {
                // Re-anchor the tip image to the constraint layout
                val viewLayout = binding.ivTips.layoutParams as ConstraintLayout.LayoutParams
                // topToBottom takes a view id, so the image is placed below the view with this id;
                // position 4 replaces this anchor.
                viewLayout.topToBottom = R.id.constraintLayout
                // Reassigning layoutParams, rather than only changing the object, makes the view
                // request a new layout so the new constraint takes effect.
                binding.ivTips.layoutParams = viewLayout

                // All six LED pages set the left arrow INVISIBLE, including the pages after the
                // first.
                when (position) {
                    // Power rows: four rows are filled and the last is blanked. ledOnlyView is not
                    // set on this page, so it stays as inflated; positions 1 to 5 set it VISIBLE.
                    0 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.txtContent.visibility = View.INVISIBLE

                        binding.txtTitle.setText(R.string.led_power_system_title)
                        binding.llCheckModem.visibility = View.VISIBLE

                        binding.txtTop1.setText(R.string.led_off)
                        // Resolves the color through the context stored in instantiateItem; this
                        // call is why that field must be set before bindPage runs.
                        binding.txtTop1.setTextColor(ContextCompat.getColor(context, R.color.led_black_text_color))
                        binding.txtTop2.setText(R.string.led_power_off)

                        binding.txtMiddle1.setText(R.string.led_green_blink)
                        binding.txtMiddle1.setTextColor(ContextCompat.getColor(context, R.color.led_green_text_color))
                        binding.txtMiddle2.setText(R.string.led_device_booting)

                        binding.txtBottom1.setText(R.string.led_green_on)
                        binding.txtBottom1.setTextColor(ContextCompat.getColor(context, R.color.led_green_text_color))
                        binding.txtBottom2.setText(R.string.led_power_on)

                        binding.txtWall1.setText(R.string.led_red_on)
                        binding.txtWall1.setTextColor(ContextCompat.getColor(context, R.color.led_red_text_color))
                        binding.txtWall2.setText(R.string.led_device_error)

                        // Blanks the fifth row; position 2 is the only LED page that fills all
                        // five rows.
                        binding.txtLast1.text = ""
                        binding.txtLast2.text = ""
                    }
                    // Internet rows: three rows are filled, and the wall and last rows are
                    // blanked.
                    1 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.INVISIBLE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.ledOnlyView.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.led_wan_internet_title)
                        binding.txtContent.visibility = View.INVISIBLE
                        // Each page that shows the LED rows sets llCheckModem back to VISIBLE
                        // after bindPage hid it at the start.
                        binding.llCheckModem.visibility = View.VISIBLE
                        binding.txtTop1.setText(R.string.led_green_on)
                        binding.txtTop1.setTextColor(ContextCompat.getColor(context, R.color.led_green_text_color))
                        binding.txtTop2.setText(R.string.led_internet_available_ether_lte)

                        binding.txtMiddle1.setText(R.string.led_red_on)
                        binding.txtMiddle1.setTextColor(ContextCompat.getColor(context, R.color.led_red_text_color))
                        binding.txtMiddle2.setText(R.string.led_no_internet)

                        binding.txtBottom1.setText(R.string.led_blue_on)
                        binding.txtBottom1.setTextColor(ContextCompat.getColor(context, R.color.led_blue_text_color))
                        binding.txtBottom2.setText(R.string.led_internet_available_5g)

                        binding.txtWall1.text = ""
                        binding.txtWall2.text = ""

                        binding.txtLast1.text = ""
                        binding.txtLast2.text = ""
                    }
                    // Signal strength rows: the only LED page that fills all five pairs, with a
                    // state string and color in each.
                    2 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        // From this page on, bdTips is GONE rather than INVISIBLE, so it no longer
                        // takes space.
                        binding.bdTips.visibility = View.GONE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.ledOnlyView.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.led_5g_4g_strength_title)
                        binding.txtContent.visibility = View.INVISIBLE
                        binding.llCheckModem.visibility = View.VISIBLE
                        binding.txtTop1.setText(R.string.led_blue_blink)
                        binding.txtTop1.setTextColor(ContextCompat.getColor(context, R.color.led_blue_text_color))
                        binding.txtTop2.setText(R.string.led_no_sim_or_invalid_sim)

                        binding.txtMiddle1.setText(R.string.led_blue_on)
                        binding.txtMiddle1.setTextColor(ContextCompat.getColor(context, R.color.led_blue_text_color))
                        binding.txtMiddle2.setText(R.string.led_signal_good)

                        binding.txtBottom1.setText(R.string.led_green_on)
                        binding.txtBottom1.setTextColor(ContextCompat.getColor(context, R.color.led_green_text_color))
                        binding.txtBottom2.setText(R.string.led_signal_medium)

                        binding.txtWall1.setText(R.string.led_red_on)
                        binding.txtWall1.setTextColor(ContextCompat.getColor(context, R.color.led_red_text_color))
                        binding.txtWall2.setText(R.string.led_signal_weak)

                        binding.txtLast1.setText(R.string.led_red_blink)
                        binding.txtLast1.setTextColor(ContextCompat.getColor(context, R.color.led_red_text_color))
                        binding.txtLast2.setText(R.string.led_signal_poor)
                    }
                    // Wi-Fi rows: three rows, with the off state in the black color resource in
                    // the bottom row.
                    3 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.GONE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.ledOnlyView.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.led_wifi_wps_title)
                        binding.txtContent.visibility = View.INVISIBLE
                        binding.llCheckModem.visibility = View.VISIBLE
                        binding.txtTop1.setText(R.string.led_green_blink)
                        binding.txtTop1.setTextColor(ContextCompat.getColor(context, R.color.led_green_text_color))
                        binding.txtTop2.setText(R.string.led_wps_establishing)

                        binding.txtMiddle1.setText(R.string.led_green_on)
                        binding.txtMiddle1.setTextColor(ContextCompat.getColor(context, R.color.led_green_text_color))
                        binding.txtMiddle2.setText(R.string.led_wlan_enabled)

                        binding.txtBottom1.setText(R.string.led_off)
                        binding.txtBottom1.setTextColor(ContextCompat.getColor(context, R.color.led_black_text_color))
                        binding.txtBottom2.setText(R.string.led_wlan_disabled)

                        binding.txtWall1.text = ""
                        binding.txtWall2.text = ""

                        binding.txtLast1.text = ""
                        binding.txtLast2.text = ""
                    }
                    // A text page instead of LED rows: llCheckModem is GONE and txtContent holds
                    // the WPS button description.
                    4 -> {
                        // Anchor the tip image to the content text instead
                        val viewLayout1 = binding.ivTips.layoutParams as ConstraintLayout.LayoutParams
                        // Runs after the re-anchoring done for every LED page, so on position 4
                        // the image ends up below txt_placement_tip_content instead.
                        viewLayout1.topToBottom = R.id.txt_placement_tip_content
                        binding.ivTips.layoutParams = viewLayout1

                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.GONE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.ledOnlyView.visibility = View.VISIBLE
                        binding.txtContent.visibility = View.VISIBLE
                        binding.llCheckModem.visibility = View.GONE
                        binding.txtTitle.setText(R.string.led_wifi_wps_button_title)
                        binding.txtContent.setText(R.string.led_wps_button)
                    }
                    // Single-row page: only the top row gets a string and color.
                    5 -> {
                        binding.ivLeftArrow.visibility = View.INVISIBLE
                        binding.bdTips.visibility = View.GONE
                        binding.llRedotShow.visibility = View.GONE
                        binding.llAll.visibility = View.VISIBLE
                        binding.helpHiddenView.visibility = View.INVISIBLE
                        binding.ledOnlyView.visibility = View.VISIBLE

                        binding.txtTitle.setText(R.string.led_all_lights_title)
                        binding.txtContent.visibility = View.INVISIBLE
                        binding.llCheckModem.visibility = View.VISIBLE

                        binding.txtTop1.setText(R.string.led_green_blink)
                        binding.txtTop1.setTextColor(ContextCompat.getColor(context, R.color.led_green_text_color))
                        binding.txtTop2.setText(R.string.led_factory_reset_or_upgrade)

                        // txtMiddle2 is not assigned, so it keeps its inflated text next to this
                        // blanked state column.
                        binding.txtMiddle1.text = ""

                        // txtBottom1 is not assigned here either; only its description is blanked.
                        binding.txtBottom2.text = ""

                        binding.txtWall1.text = ""
                        binding.txtWall2.text = ""

                        binding.txtLast1.text = ""
                        binding.txtLast2.text = ""
                    }
                }
            }
        }
    }

    /**
     * The cast matches instantiateItem returning the root view; any other object would throw
     * ClassCastException. Removing the view is the only cleanup, since the adapter keeps no
     * per-page state.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    /**
     * The key from instantiateItem is the page's root view, so a page matches only when the pager
     * passes that same view back.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
