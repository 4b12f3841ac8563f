/*
 * Background worker that checks whether the phone is connected to one of the router's saved
 * networks and, if so, posts a notification. It parses the stored Wi-Fi info JSON from shared
 * preferences, collects its 2.4, 5 and 6 GHz SSIDs, and compares each one with the SSID reported
 * by WifiManager. On a match it creates the channel and posts a high-priority notification with
 * the stored text, which opens MainActivity when tapped. Any exception is only printed, and the
 * work always reports success, so WorkManager never retries it.
 */
package com.telvetor.zyxelone.view.common.ssidChecker

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.view.MainActivity
import unnamed.AppLogger
import com.telvetor.zyxelone.R

class GetSSIDWorkRequest(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    private val tag = "GetSSIDWorkRequest"

    /**
     * The cast needs the worker's context to be the Application object; any other Context throws
     * here, while the worker is being constructed.
     */
    private val repository = SharedPreferencesRepository(appContext as Application)

    override fun doWork(): Result {
        try {
            // Starts with one empty entry, so after the three bands are added the list holds four
            // candidates.
            val specificSSIDList = arrayListOf("")

            // Gson yields null when no Wi-Fi info has been stored; the !! below then throws, the
            // catch swallows it, and no notification is posted.
            val currentWiFiInfoRep: CurrentWiFiInfo? = Gson().fromJson(repository.currentWiFiInfo, CurrentWiFiInfo::class.java)

            specificSSIDList.add(currentWiFiInfoRep!!.SSID24G)
            specificSSIDList.add(currentWiFiInfoRep.SSID5G)
            specificSSIDList.add(currentWiFiInfoRep.SSID6G)
            AppLogger.log(tag, "specificSSIDList:$specificSSIDList")
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // A null connection info gives a null ssid, and Kotlin's null-safe equals never
            // matches a null against a quoted candidate.
            val ssid = wifiManager.connectionInfo?.ssid
            AppLogger.log(tag, "get ssid:$ssid")
            for (string in specificSSIDList) {
                // Matching ignores case; the connected SSID is reported wrapped in double quotes.
                // The first match posts a single notification and stops the scan.
                if (ssid.equals("\"$string\"", ignoreCase = true)) {
                    showNotification()
                    break
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success()
    }
    /**
     * The channel id must match the one passed to the builder in showNotification; registering an
     * existing channel again does not change its importance.
     */
    private fun createNotificationChannel(){
        val channel = NotificationChannel("notification_id", "notification", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "notification_channel"
        }

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    private fun showNotification() {
        AppLogger.log(tag, "showNotification")
        createNotificationChannel()
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Request code 0 with FLAG_IMMUTABLE, which gives the PendingIntent the explicit
        // mutability newer Android versions require.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(applicationContext, "notification_id")
            .setSmallIcon(R.drawable.ic_status_bar)
            .setContentText(repository.ssidNotificationContent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent).setAutoCancel(true)
            .setColor(applicationContext.getColor(R.color.notification_background_color))
            .setOnlyAlertOnce(true)
            .build()

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Fixed id 1, which WifiJobIntentService also uses, so each post replaces the notification
        // already showing; setOnlyAlertOnce keeps a replacement from alerting again.
        notificationManager.notify(1, notification)
    }
}
