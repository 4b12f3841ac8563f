/*
 * Background service that runs the SSID check for network-state intents queued by
 * SSIDMonitorReceiver. Callers go through enqueue, which first stores the saved Wi-Fi info and
 * notification text in companion fields and then queues the intent. onHandleWork reads those
 * fields later, so every queued item uses the values from the most recent enqueue. When the
 * connected SSID equals one of the saved band SSIDs, ignoring case, it posts a high-priority
 * notification that opens MainActivity.
 */
package com.telvetor.zyxelone.view.common.ssidChecker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.view.MainActivity
import unnamed.AppLogger
import com.telvetor.zyxelone.R

class WifiJobIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // Intents with any other action are ignored.
        if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ssid = wifiManager.connectionInfo?.ssid

            val specificSSIDList = arrayListOf("")
            // If no info has been set in this process, each let is skipped and only the empty
            // entry remains, so no band can match.
            currentWiFiInfo?.let { specificSSIDList.add(it.SSID24G) }
            currentWiFiInfo?.let { specificSSIDList.add(it.SSID5G) }
            currentWiFiInfo?.let { specificSSIDList.add(it.SSID6G) }
            AppLogger.log("WifiJobIntentService", "specificSSIDList:$specificSSIDList")

            AppLogger.log("WifiJobIntentService", "get changed ssid:$ssid")
            // the connected SSID is reported wrapped in double quotes
            for (string in specificSSIDList) {
                // For example, a reported value of Office in quotes matches a stored SSID24G of
                // office; a null ssid never matches.
                if (ssid.equals("\"$string\"", ignoreCase = true)) {
                    showNotification()
                    // Returning on the first match posts at most one notification per queued
                    // intent.
                    return
                }
            }
        }
    }
    private fun createNotificationChannel(){
        val channel = NotificationChannel("notification_id", "notification", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "notification_channel"
        }

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * The text comes from the companion field and stays empty if enqueue has not run in this
     * process.
     */
    private fun showNotification() {
        createNotificationChannel()
        val intent = Intent(applicationContext, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
                applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(applicationContext, "notification_id")
                .setSmallIcon(R.drawable.ic_status_bar)
                .setContentText(notificationContent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent).setAutoCancel(true)
                .setColor(applicationContext.getColor(R.color.notification_background_color))
                .setOnlyAlertOnce(true)
                .build()

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Uses the same notification id 1 and channel notification_id as GetSSIDWorkRequest, so a
        // new post replaces whichever of their notifications is showing.
        notificationManager.notify(1, notification)
    }

    /**
     * These fields live only in process memory and are shared by all instances; if the process
     * restarts before queued work runs, currentWiFiInfo is null and the text is empty.
     */
    companion object {
        private var currentWiFiInfo : CurrentWiFiInfo ?= null
        private var notificationContent = ""
        fun setCurrentWiFiInfo(value: CurrentWiFiInfo) {
            currentWiFiInfo = value
        }
        fun setNotificationContent(content: String) {
            notificationContent = content
        }

        /**
         * The fields are set before enqueueWork so they are in place when onHandleWork runs. Job
         * id 1000 must stay the same on every call, because JobIntentService expects one id per
         * service class.
         */
        fun enqueue(context: Context, work: Intent, currentWiFiInfo: CurrentWiFiInfo, notiContent: String) {
            setCurrentWiFiInfo(currentWiFiInfo)
            setNotificationContent(notiContent)
            enqueueWork(context, WifiJobIntentService::class.java, 1000, work)
        }
    }
}
