/*
 * Follows the app's notification paths under Robolectric and the WorkManager test driver. Work is
 * found by tag or unique name. It is run by marking its delays and constraints as met, so each
 * test decides exactly when a worker fires. Posted notifications are read from the shadow
 * NotificationManager. Taps are followed by building SplashActivity from a notification's saved
 * content intent.
 */
package com.jalsavan.englieshlearning

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.common.module.storage.AppPref
import com.google.firebase.messaging.RemoteMessage
import com.jalsavan.englieshlearning.activities.MainActivity
import com.jalsavan.englieshlearning.activities.SentenceGameActivity
import com.jalsavan.englieshlearning.activities.SentenceGameResultActivity
import com.jalsavan.englieshlearning.activities.ShowAllNotificationActivity
import com.jalsavan.englieshlearning.activities.SplashActivity
import com.jalsavan.englieshlearning.notification.push.service.FCMIntentService
import com.jalsavan.englieshlearning.notification.workmanager.NotificationWorkManager
import com.jalsavan.englieshlearning.notification.workmanager.NotificationWorkManagerFor10
import com.jalsavan.englieshlearning.notification.workmanager.NotificationWorkStart
import helpers.ReminderTimer
import helpers.scheduleNotifications
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPref.instance.sharedPreferences
    private val work get() = WorkManager.getInstance(app)
    /**
     * A getter, so each read returns everything posted to NotificationManager so far in the test.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() = firstRun()

    /**
     * Only unfinished work counts, so cancelled or completed jobs under the same tag are ignored.
     */
    private fun pending(tag: String) = work.getWorkInfosByTag(tag).get().filter { !it.state.isFinished }

    /**
     * Marking the initial delay and all constraints as met makes the test driver run a one-time
     * job, or the first run of a periodic one, right away.
     */
    private fun runWork(info: WorkInfo) = WorkManagerTestInitHelper.getTestDriver(app)!!.run {
        setInitialDelayMet(info.id)
        setAllConstraintsMet(info.id)
    }

    /**
     * For periodic work that has already run: marks the next period as due so the worker runs
     * again.
     */
    private fun runAgain(info: WorkInfo) = WorkManagerTestInitHelper.getTestDriver(app)!!.run {
        setPeriodDelayMet(info.id)
        setAllConstraintsMet(info.id)
    }

    private fun text(notification: Notification) = notification.extras.getString(Notification.EXTRA_TEXT)

    @Test
    fun turningTheSwitchOnStoresItSchedulesAndAsksForThePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        work.cancelAllWork()
        val screen = Robolectric.buildActivity(ShowAllNotificationActivity::class.java).setup().get()
        assertFalse(screen.binding.toggle.isChecked)
        screen.binding.toggle.performClick()
        assertTrue(prefs.getBoolean("SENTENCE_NOTIFICATIONS", false))
        assertEquals(1, pending("notification_10").size)
        assertEquals(1, pending("notification_430").size)
        // 1001 is the request code the screen uses; the refusal test passes the answer back with
        // the same code.
        assertEquals(1001, shadowOf(screen).lastRequestedPermission.requestCode)
    }

    @Test
    fun aRefusalTurnsItOffCancelsTheWorkAndTheRationaleLeadsToTheSettings() {
        AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", true)
        val screen = Robolectric.buildActivity(ShowAllNotificationActivity::class.java).setup().get()
        assertTrue(screen.binding.toggle.isChecked)
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // -1 means denied. The toggle and the preference go off, and both tagged jobs are
        // cancelled.
        screen.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(-1))
        assertFalse(screen.binding.toggle.isChecked)
        assertFalse(prefs.getBoolean("SENTENCE_NOTIFICATIONS", true))
        assertTrue(pending("notification_10").isEmpty() && pending("notification_430").isEmpty())

        // The positive button of the rationale dialog opens the app details settings page for a
        // result.
        tapDialogButton(AlertDialog.BUTTON_POSITIVE)
        val settings = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.data.toString())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // On return from settings, with the permission granted in the meantime, the switch and the
        // preference are on again.
        shadowOf(screen).receiveResult(settings, 0, null)
        assertTrue(screen.binding.toggle.isChecked)
        assertTrue(prefs.getBoolean("SENTENCE_NOTIFICATIONS", false))

        screen.binding.backButton.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSentencesOfTheDayArePickedOnceAndTheirResultLeadsHome() {
        val screen = Robolectric.buildActivity(ShowAllNotificationActivity::class.java).setup().get()
        screen.binding.sentenceGameButton.performClick()
        val gameIntent = shadowOf(screen).nextStartedActivity
        assertEquals(SentenceGameActivity::class.java.name, gameIntent.component!!.className)
        val game = Robolectric.buildActivity(SentenceGameActivity::class.java, gameIntent).setup().get()
        // Opening the game picks ten sentences and stores them. A second game built from the same
        // intent leaves the stored list unchanged.
        val saved = prefs.getString("SAVE_SENTENCE_LIST", "")!!
        assertEquals(10, com.google.gson.JsonParser.parseString(saved).asJsonArray.size())
        Robolectric.buildActivity(SentenceGameActivity::class.java, gameIntent).setup()
        assertEquals(saved, prefs.getString("SAVE_SENTENCE_LIST", ""))

        // Skipping all ten ends the game with zero correct, and the result screen is started for a
        // result.
        repeat(10) { game.binding.btnSkip.performClick() }
        val resultIntent = shadowOf(game).nextStartedActivityForResult.intent
        val result = Robolectric.buildActivity(SentenceGameResultActivity::class.java, resultIntent).setup().get()
        assertFalse(result.binding.firstRow.isShown)
        assertEquals("0", result.binding.correctText.text.toString())
        result.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDailyWorkPostsASentenceOnlyWhenSwitchedOnAndClearsTheSavedList() {
        work.cancelAllWork()
        // Scheduling from a clean state gives one pending notification_10 job. Running it clears
        // SAVE_SENTENCE_LIST to an empty string, and the daily unique work read next is then
        // present.
        scheduleNotifications(app)
        AppPref.instance.setValue("SAVE_SENTENCE_LIST", "[\"x\"]")
        runWork(pending("notification_10").single())
        assertEquals("", prefs.getString("SAVE_SENTENCE_LIST", null))
        val daily = work.getWorkInfosForUniqueWork(NotificationWorkManagerFor10::class.java.name).get().single()

        AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", false)
        // With the switch off, the daily worker runs and posts nothing.
        runWork(daily)
        assertTrue(posted.isEmpty())

        AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", true)
        // With the switch on, the next period posts one notification on the channel named by the
        // package name plus ANDROID. Its text is also stored as PREF_LAST_SENTENCE.
        runAgain(daily)
        val notification = posted.single()
        assertEquals(app.packageName + "ANDROID", notification.channelId)
        assertEquals(prefs.getString("PREF_LAST_SENTENCE", null), text(notification))
        // Every category folder under sentences holds lvl1 to lvl5, one sentence per line.
        // Building this list needs assets.list to return folder names only, as
        // DirectChildAssetManager does.
        val all = app.assets.list("sentences")!!.flatMap { c -> (1..5).flatMap { app.assets.open("sentences/$c/lvl$it").bufferedReader().readLines() } }
        assertTrue(text(notification) in all)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)

        // A tap opens SplashActivity, which forwards to the sentence game. Backing out of the game
        // asks for confirmation, and its positive button goes home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val saved = shadowOf(splash).nextStartedActivity
        assertEquals(SentenceGameActivity::class.java.name, saved.component!!.className)
        val game = Robolectric.buildActivity(SentenceGameActivity::class.java, saved).setup().get()
        game.onBackPressed()
        tapDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(MainActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    @Test
    fun theReminderComesAfterTheTimersDelayUnlessAdsAreRemoved() {
        // The reminder check is unique work named by NotificationWorkManager's full class name.
        // Running it enqueues unique NotificationWorkStart work keyed by the simple class name.
        val reminderCheck = work.getWorkInfosForUniqueWork(NotificationWorkManager::class.java.name).get().single()
        runWork(reminderCheck)
        val reminder = work.getWorkInfosForUniqueWork(NotificationWorkStart::class.java.simpleName).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, reminder.state)
        runWork(reminder)
        // The reminder posts the notification_message string, and its tap goes from the splash
        // screen to home.
        assertEquals(app.getString(R.string.notification_message), text(posted.single()))
        val tap = shadowOf(posted.single().contentIntent).savedIntent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // With ads removed, another check and reminder run post nothing new, so the count stays at
        // one.
        AppPref.instance.setValue("REMOVE_ADS_KEY", true)
        runAgain(reminderCheck)
        runWork(work.getWorkInfosForUniqueWork(NotificationWorkStart::class.java.simpleName).get().single { !it.state.isFinished })
        assertEquals(1, posted.size)
    }

    @Test
    fun aPushWithANotificationPartIsPostedOnThePushChannel() {
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "x") }))
        assertTrue(posted.isEmpty())
        val push = Bundle().apply {
            // These gcm.n.* keys give the RemoteMessage a notification part with a title and a
            // body. The body becomes the posted text.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New words")
            putString("gcm.n.body", "Ten new sentences are waiting.")
        }
        service.onMessageReceived(RemoteMessage(push))
        val notification = posted.single()
        assertEquals(app.packageName + "PUSH", notification.channelId)
        assertEquals("Ten new sentences are waiting.", text(notification))

        AppPref.instance.setValue("REMOVE_ADS_KEY", true)
        service.onMessageReceived(RemoteMessage(push))
        assertEquals(1, posted.size)
    }

    @Test
    fun aTimeOfDayStillAheadComesTodayAndOneGoneByComesTomorrow() {
        // At 14:30, 15:30 is 60 minutes ahead, and 13:30 has passed, so it falls tomorrow, 23 × 60
        // = 1380 minutes away. Each range also accepts one minute less, since the clock moves on
        // between these calls.
        val inAnHour = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
        val anHourAgo = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
        val ahead = ReminderTimer.minutesUntil(inAnHour.get(Calendar.HOUR_OF_DAY), inAnHour.get(Calendar.MINUTE))
        val gone = ReminderTimer.minutesUntil(anHourAgo.get(Calendar.HOUR_OF_DAY), anHourAgo.get(Calendar.MINUTE))
        assertTrue(ahead in 59..60)
        assertTrue(gone in 23 * 60 - 1..23 * 60)
    }
}
