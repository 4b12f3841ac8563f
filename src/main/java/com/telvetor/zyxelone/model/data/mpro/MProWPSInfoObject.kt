/*
 * Carries WPS flags and a status string; by default every flag is false and the status is empty.
 */
package com.telvetor.zyxelone.model.data.mpro

data class MProWPSInfoObject(
    val Enable: Boolean = false,
    val X_TELVETOR_WPSRunningStatus: String = "",
    val X_TELVETOR_WPS_EnablePBC: Boolean = false,
    val X_TelveTor_TriggerWPSPushButton: Boolean = false
)
