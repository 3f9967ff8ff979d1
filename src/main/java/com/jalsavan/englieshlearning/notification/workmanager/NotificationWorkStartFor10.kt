/*
 * Registers NotificationWorkManagerFor10 as unique periodic work that repeats every 24 hours and
 * needs a connected network. The work name and tag are that class's full name. KEEP means running
 * this worker again leaves an existing schedule untouched instead of restarting its period. Each
 * run also clears SAVE_SENTENCE_LIST.
 */
package com.jalsavan.englieshlearning.notification.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.common.module.storage.AppPref
import java.util.concurrent.TimeUnit

class NotificationWorkStartFor10(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {

        val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val workRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
                NotificationWorkManagerFor10::class.java, 24, TimeUnit.HOURS)
                .addTag(NotificationWorkManagerFor10::class.java.name)
                .setConstraints(constraints)
                .build()

        // KEEP makes this call safe to repeat, because a second enqueue with the same name is
        // ignored while the first is scheduled.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(NotificationWorkManagerFor10::class.java.name, ExistingPeriodicWorkPolicy.KEEP, workRequest)

        AppPref.instance.setValue("SAVE_SENTENCE_LIST", "")
        return Result.success()
    }
}
