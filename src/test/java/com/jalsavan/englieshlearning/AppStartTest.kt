/*
 * Drives a start from the launcher intent through SplashActivity to MainActivity under Robolectric
 * and checks the home screen's tile texts.
 */
package com.jalsavan.englieshlearning

import org.robolectric.RuntimeEnvironment
import com.jalsavan.englieshlearning.activities.MainActivity
import com.jalsavan.englieshlearning.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app from its launcher and prints what each screen shows (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherOpensTheHomeScreenWithItsThreeTiles() {
        // WorkManager is initialised for tests before any screen is built, as this class has no
        // other setup step.
        initWorkManager()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        printScreen(splash)
        // The splash's started intent is read from its shadow and reused to build MainActivity, so
        // any extras the splash put on it reach home.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        printScreen(home)
        val texts = shownTexts(home.binding.homeContent)
        assertTrue(texts.containsAll(listOf("Spelling Test", "Sentences", "Notifications")))
    }
}
