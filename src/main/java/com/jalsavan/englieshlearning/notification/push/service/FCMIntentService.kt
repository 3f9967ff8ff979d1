/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification that opens
 * SplashActivity. onMessageReceived sets the channelId and NOTIFICATION_ID fields before it calls
 * sendOtherNotification, which reads them, so that order must be kept. Nothing is shown for
 * data-only messages, when REMOVE_ADS_KEY is set, or when the title or body is missing.
 */
package com.jalsavan.englieshlearning.notification.push.service

import android.content.Intent
import helpers.showNotification
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalsavan.englieshlearning.activities.SplashActivity
import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {
    private var NOTIFICATION_ID = 0
    private var channelId: String? = null

    private fun sendOtherNotification(message: RemoteMessage) {

        if (message.notification == null) return

        message.notification!!.apply {

            val title = title
            val body = body
            val intent = Intent(applicationContext, SplashActivity::class.java)

            val adsRemoved = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!adsRemoved) {
                // Qualified with the service because inside apply a bare channelId would resolve
                // to the Notification's own channel id.
                val channelId = this@FCMIntentService.channelId
                if (channelId != null && title != null && body != null) {
                    showNotification(this@FCMIntentService, channelId, NOTIFICATION_ID, title, body, intent)
                }
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = packageName + "PUSH"

        // Seconds since the epoch wrapped into Int range: 2,147,483,648,000 ms gives 2,147,483,648
        // s, and mod Int.MAX_VALUE that is 1.
        NOTIFICATION_ID = try {
            (Date().time / 1000L % Int.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback ID in the range 10..9008.
            Random().nextInt(8999) + 10
        }
        sendOtherNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
