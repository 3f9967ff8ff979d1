/*
 * Gathers the keys and values that screens share: one permission request code with its permission
 * array, and extra names returned by functions so that sender and receiver read the same string.
 */
package app.helpers

import android.Manifest
import android.content.Context

/**
 * Names of the intent extras passed between the screens, the asset folder of the sentences and
 * the notification permission request.
 */
object IntentKeys {
    const val notificationRequestCode = 1001
    /**
     * Kept as an array because the permission request API takes an array of permissions.
     */
    val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    /** Holds one folder per sentence category, each with the files lvl1, lvl2, … */
    fun assetsFolder() = "sentences"
    fun categoryKey() = "category"
    fun levelKey() = "level"
    fun replayKey() = "replay"
    fun sentencesKey() = "sentences"
    fun timeKey() = "time"
    fun seeAnswersKey() = "seeAnswers"
    fun savedListKey() = "savedList"
    fun savedListResultKey() = "savedListResult"
    fun openMainKey() = "openMain"
    fun questionsKey() = "questions"

    /** The system service that ConnectionChecker asks. */
    fun networkKey() = Context.CONNECTIVITY_SERVICE
}
