package unnamed

import com.telvetor.zyxelone.util.AppConfig

/**
 * Told by CommonMessageDialog when its confirm button is pressed, with the dialog's type, so one
 * listener can serve several dialogs.
 */
interface CommonDialogListener {
    fun onConfirm(type: AppConfig.COMMON_DIALOG_TYPE)
}
