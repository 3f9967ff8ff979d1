/*
 * Schedules one delayed NotificationWorkStart run. It first cancels the pending unique work of
 * that name. It then enqueues a fresh request whose delay comes from ReminderTimer and which needs
 * a connected network. The result is success even though scheduling is only requested, not
 * confirmed.
 */
package com.jalsavan.englieshlearning.notification.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import helpers.ReminderTimer
import java.util.concurrent.TimeUnit

class NotificationWorkManager(val context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {

    override fun doWork(): Result {

        // Without this cancel, KEEP below would leave an already pending start in place and drop
        // the new delay.
        WorkManager.getInstance(applicationContext)
                .cancelUniqueWork(NotificationWorkStart::class.java.simpleName)

        val minutes = ReminderTimer.minutesUntilNextReminder()
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val start = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
                .setInitialDelay(minutes.toLong(), TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance(applicationContext)
                .enqueueUniqueWork(NotificationWorkStart::class.java.simpleName, ExistingWorkPolicy.KEEP, start)

        return Result.success()
    }
}
