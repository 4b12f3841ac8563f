package com.khoiron.actionsheets

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.khoiron.actionsheets.callback.ActionSheetCallBack

/**
 * Stand-in for the ActionSheet library (com.khoiron.actionsheets, not served by any registry
 * reachable here), with the members the app calls: a list of choices with a cancel button, shown
 * by create(); the picked item goes to the callback.
 */
class ActionSheet(private val context: Context, private val data: List<String>) {
    private var cancelTitle: String = context.getString(android.R.string.cancel)
    private var colorTitleCancel: Int? = null
    private var colorData: Int? = null

    // The sheet has no title; the call is kept as the app makes it.
    fun hideTitle(): ActionSheet = this

    fun setCancelTitle(cancelTitle: String): ActionSheet = apply { this.cancelTitle = cancelTitle }

    fun setColorTitleCancel(color: Int): ActionSheet = apply { colorTitleCancel = color }

    fun setColorData(color: Int): ActionSheet = apply { colorData = color }

    fun create(callback: ActionSheetCallBack): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setItems(data.toTypedArray()) { _, which -> callback.onItemSelected(data[which], which) }
            .setNegativeButton(cancelTitle, null)
        val dialog = builder.show()
        colorTitleCancel?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(it) }
        colorData?.let { color ->
            dialog.listView?.setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: android.view.View?, child: android.view.View?) {
                    (child as? android.widget.TextView)?.setTextColor(color)
                }

                override fun onChildViewRemoved(parent: android.view.View?, child: android.view.View?) {}
            })
        }
        return dialog
    }
}
