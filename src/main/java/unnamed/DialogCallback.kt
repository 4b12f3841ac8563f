package unnamed

import com.telvetor.zyxelone.util.AppConfig

/**
 * Told by ShareBottomDialogFragment which button closed it, with the event the dialog was opened
 * for. A screen overrides the answers it acts on.
 */
interface DialogCallback {
    /** The positive button; value is the dialog's choice (a language code, a band label). */
    fun onPositive(event: AppConfig.DIALOG_BUTTON_EVENT, value: String) {}

    fun onNegative(event: AppConfig.DIALOG_BUTTON_EVENT) {}

    fun onClose(event: AppConfig.DIALOG_BUTTON_EVENT) {}

    /** A row of the Wi-Fi list: its SSID and password. */
    fun onItemSelected(event: AppConfig.DIALOG_BUTTON_EVENT, item: Pair<String, String>) {}
}
