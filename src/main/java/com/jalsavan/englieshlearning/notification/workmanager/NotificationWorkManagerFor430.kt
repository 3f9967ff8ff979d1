/*
 * Daily sentence notifier, run every 24 hours by the periodic work that
 * NotificationWorkStartFor430 enqueues. It acts only when SENTENCE_NOTIFICATIONS is true and
 * ConnectionChecker passes. It picks a sentence, stores it as PREF_LAST_SENTENCE and shows it
 * under the fixed title with splashIntent(true). SAVE_SENTENCE_LIST is cleared on every run.
 */
package com.jalsavan.englieshlearning.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import helpers.ConnectionChecker
import app.helpers.IntentKeys
import helpers.pickNewSentence
import helpers.showNotification
import helpers.splashIntent
import com.common.module.storage.AppPref
import res.R
import com.jalsavan.englieshlearning.application.BaseApplication

class NotificationWorkManagerFor430(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {

        val sharedPreferences = AppPref.instance.sharedPreferences
        val state = sharedPreferences.getBoolean("SENTENCE_NOTIFICATIONS", false)
        if (state) {
            if (ConnectionChecker.check(context, IntentKeys.networkKey())) {
                val channelId = context.packageName + "ANDROID"
                val sentence = pickNewSentence()
                // Stored before showNotification, so the sentence is saved even if nothing ends up
                // displayed.
                AppPref.instance.setValue("PREF_LAST_SENTENCE", sentence)
                val intent = context.splashIntent(true)

                val title = context.resources.getString(R.string.notification_title)

                // The cast requires the Application to be a BaseApplication, otherwise doWork
                // throws ClassCastException.
                showNotification(context, channelId, (applicationContext as BaseApplication).generateUniqueId(), title, sentence, intent)
            }
        }

        // Runs whether or not the toggle or network check passed.
        AppPref.instance.setValue("SAVE_SENTENCE_LIST", "")
        return Result.success()
    }
}
