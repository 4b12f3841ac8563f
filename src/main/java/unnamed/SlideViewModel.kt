package unnamed

import com.telvetor.zyxelone.util.AppConfig

/** What a tip slide's buttons report to the screen that shows the slides. */
interface SlideViewModel {
    fun onSlideButtonAction(position: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION)
}
