/*
 * Listens for network-state changes and hands each one to WifiJobIntentService for the SSID check,
 * passing along the saved Wi-Fi info and notification text from shared preferences.
 */
package com.telvetor.zyxelone.view.common.ssidChecker

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

class SSIDMonitorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            try {
                // A null context fails this cast and missing saved Wi-Fi info fails the !! below;
                // either way the exception is printed and nothing is queued.
                val sharedPreferencesRepository = SharedPreferencesRepository(context?.applicationContext as Application)
                val currentWiFiInfoRep: CurrentWiFiInfo? = Gson().fromJson(sharedPreferencesRepository.currentWiFiInfo, CurrentWiFiInfo::class.java)

                WifiJobIntentService.enqueue(context, intent, currentWiFiInfoRep!!, sharedPreferencesRepository.ssidNotificationContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
