package com.khoiron.actionsheets.callback

/**
 * Stand-in for the ActionSheet library's callback (com.khoiron.actionsheets, not served by any
 * registry reachable here): the item the user picked and its position.
 */
interface ActionSheetCallBack {
    fun onItemSelected(data: String, position: Int)
}
