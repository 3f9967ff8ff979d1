/*
 * Shows one notification built from the fixed title and message string resources, with
 * splashIntent(false). It is the delayed work that NotificationWorkManager enqueues. Users with
 * REMOVE_ADS_KEY set get nothing, but the run still reports success.
 */
package com.jalsavan.englieshlearning.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import helpers.showNotification
import helpers.splashIntent
import com.common.module.storage.AppPref
import res.R
import com.jalsavan.englieshlearning.application.BaseApplication

class NotificationWorkStart(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {

        val channelId = context.packageName + "ANDROID"
        val intent = context.splashIntent(false)

        val title = context.resources.getString(R.string.notification_title)

        val body = context.resources.getString(R.string.notification_message)

        val adsRemoved = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!adsRemoved) {
            // The cast requires the Application to be a BaseApplication, otherwise doWork throws
            // ClassCastException.
            showNotification(context, channelId, (context.applicationContext as BaseApplication).generateUniqueId(), title, body, intent)
        }
        return Result.success()
    }
}
