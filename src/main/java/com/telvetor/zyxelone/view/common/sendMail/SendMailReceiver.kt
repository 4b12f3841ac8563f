/*
 * Broadcast receiver that accepts any broadcast delivered to it and does nothing with the context
 * or intent.
 */
package com.telvetor.zyxelone.view.common.sendMail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SendMailReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
