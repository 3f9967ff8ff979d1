/*
 * Exercises MainActivity under Robolectric. Each test gets WorkManager initialised and the
 * notification permission granted. Most tests write a preference, then build a new activity, so
 * the screen sees the value while it is set up. Navigation is checked by reading the next started
 * intent from the activity's shadow instead of launching the target, and dialogs are found through
 * ShadowDialog.
 */
package com.jalsavan.englieshlearning

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.os.Looper
import java.time.Duration
import androidx.work.WorkManager
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.activities.AppOpenAdManager
import com.jalsavan.englieshlearning.activities.DemoActivity
import com.jalsavan.englieshlearning.activities.LicenseDetailActivity
import com.jalsavan.englieshlearning.activities.MainActivity
import com.jalsavan.englieshlearning.activities.SentenceCategoryActivity
import com.jalsavan.englieshlearning.activities.ShowAllNotificationActivity
import com.jalsavan.englieshlearning.activities.SpellingTestActivity
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import com.jalsavan.englieshlearning.datalayers.models.SpellingModel
import com.module.activities.ExitActivity
import com.module.databinding.ActivityExitBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The getter reads AppPref.instance on every use instead of capturing one object when the test
     * class is created.
     */
    private val prefs get() = AppPref.instance.sharedPreferences

    @Before
    fun setUp() {
        // Granting POST_NOTIFICATIONS by default keeps the permission request out of tests that
        // are not about it; the permission test denies it itself.
        initWorkManager()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * This returns the controller rather than the activity, so a test can drive later lifecycle
     * steps such as pause and resume.
     */
    private fun startHome(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** Robolectric draws nothing, so the drawer's slide is stepped by hand. */
    private fun slide(drawer: DrawerLayout) = repeat(40) {
        // 40 steps of 50 ms advance the main looper two seconds in all. computeScroll after each
        // step lets the drawer move its view by that elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        drawer.computeScroll()
    }

    /**
     * Null when nothing was started. Reading the intent also takes it off the shadow's queue, so
     * successive calls see successive starts.
     */
    private fun nextScreen(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstRunStoresCategoriesAndWordsAndALaterStartKeepsThem() {
        startHome()
        // JSONDATA holds the categories as a Gson list. After the first start it holds the six
        // names in this order.
        val categories: List<CategoryModel> = Gson().fromJson(
            prefs.getString("JSONDATA", ""), object : TypeToken<List<CategoryModel>>() {}.type
        )
        assertEquals(
            listOf("Corporate", "Education", "Entertainment", "General", "Sports", "Travel Vocabulary"),
            categories.map { it.category }
        )
        // Every category gets five levels, and only the first is current, so a new user starts at
        // level one everywhere.
        categories.forEach { category ->
            assertEquals(5, category.levels.size)
            assertEquals(listOf(true, false, false, false, false), category.levels.map { it.isCurrent })
        }
        assertEquals(R.drawable.ic_category_bg_2, categories[1].categoryBg)
        val words: List<SpellingModel> = Gson().fromJson(
            prefs.getString("SPELLING_DATA", ""), object : TypeToken<List<SpellingModel>>() {}.type
        )
        assertEquals(60, words.size)
        // numeric order: level 10 comes last, not after level 1
        assertEquals(words.map { it.level.toInt() }.sorted(), words.map { it.level.toInt() })

        // With JSONDATA overwritten by an empty list, a second start must leave it as "[]", which
        // shows the seeding runs only once.
        AppPref.instance.setValue("JSONDATA", "[]")
        startHome()
        assertEquals("[]", prefs.getString("JSONDATA", ""))
    }

    @Test
    fun theThreeTilesOpenTheirScreens() {
        val home = startHome().get()
        home.binding.spellingTestButton.performClick()
        assertEquals(SpellingTestActivity::class.java.name, nextScreen(home))
        home.binding.sentenceButton.performClick()
        assertEquals(SentenceCategoryActivity::class.java.name, nextScreen(home))
        home.binding.notificationButton.performClick()
        assertEquals(ShowAllNotificationActivity::class.java.name, nextScreen(home))
    }

    @Test
    fun emptyStateShowsUntilASentenceListIsSaved() {
        val controller = startHome()
        val home = controller.get()
        assertEquals(View.VISIBLE, home.binding.emptyStateLayout.visibility)
        // One saved sentence is enough. Pause and resume make the same activity check the
        // preference again and hide the empty state.
        AppPref.instance.setValue("SAVE_SENTENCE_LIST", "[\"A cat.\"]")
        controller.pause().resume()
        assertEquals(View.GONE, home.binding.emptyStateLayout.visibility)
    }

    @Test
    fun theNotificationAnswerSetsTheChoiceAndSchedulesWhenGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = startHome().get()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // -1 is the platform's denied result and 0 its granted result. A denial stores false for
        // SENTENCE_NOTIFICATIONS.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertFalse(prefs.getBoolean("SENTENCE_NOTIFICATIONS", true))

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Cancelling all work first makes the count below depend only on what the granted answer
        // schedules: one unfinished job tagged notification_10.
        WorkManager.getInstance(app).cancelAllWork()
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertTrue(prefs.getBoolean("SENTENCE_NOTIFICATIONS", false))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("notification_10").get().count { !it.state.isFinished })
    }

    @Test
    fun theDrawerOpensAndClosesAndHidesTheBannerWhileOpen() {
        val home = startHome().get()
        val drawer = home.binding.drawerLayout
        home.binding.toolbar.menuButton.performClick()
        slide(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The home banner is gone while the drawer is open and returns once it closes.
        assertEquals(View.GONE, home.binding.adLayout.container.visibility)

        home.binding.drawerMenu.closeButton.performClick()
        slide(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(View.VISIBLE, home.binding.adLayout.container.visibility)

        drawer.openDrawer(GravityCompat.START)
        slide(drawer)
        // Back with the drawer open closes it and starts nothing. Back with the drawer closed
        // opens the exit screen instead, as the exit test shows.
        home.onBackPressed()
        slide(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun rateShowsFiveStarsAndRateNowOpensTheStorePage() {
        val home = startHome().get()
        home.binding.drawerMenu.rateAppItem.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        settle()
        // The five stars are looked up by resource name, ivRate1 to ivRate5, and each must be
        // visible.
        val root = dialog.window!!.decorView
        (1..5).forEach { i ->
            val star = root.findViewById<View>(app.resources.getIdentifier("ivRate$i", "id", app.packageName))
            assertEquals(View.VISIBLE, star!!.visibility)
        }
        root.findViewById<View>(R.id.tvRateNow)!!.performClick()
        // Rate now starts a view intent on the app's store details URI and dismisses the dialog.
        assertEquals("market://details?id=com.jalsavan.englieshlearning", shadowOf(home).nextStartedActivity.data.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareOffersTheShareMessage() {
        val home = startHome().get()
        home.binding.drawerMenu.shareAppItem.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent, whose text must equal the share message
        // resource.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(home.getString(R.string.share_app_message), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyPolicyOpensItsPageOnlineAndTheNoInternetDialogOffline() {
        val home = startHome().get()
        home.binding.drawerMenu.privacyPolicyItem.performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, page.component!!.className)
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, page).setup().get()
        // The policy screen's first content child is a WebView. It must load the url extra that
        // the home screen put on the intent.
        assertEquals(page.getStringExtra("url"), shadowOf(policy.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.webkit.WebView).lastLoadedUrl)

        goOffline()
        home.binding.drawerMenu.privacyPolicyItem.performClick()
        // Offline, no screen starts and the no-internet dialog opens instead.
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(latestDialogTexts().contains(home.getString(R.string.no_internet_title)))
    }

    @Test
    fun licenceAndAboutItems() {
        val home = startHome().get()
        home.binding.drawerMenu.licenseItem.performClick()
        assertEquals(LicenseDetailActivity::class.java.name, nextScreen(home))
        home.binding.drawerMenu.dialogItem.performClick()
        assertTrue(latestDialogTexts().contains(home.getString(R.string.about_text)))
    }

    @Test
    fun purchaseItemsShowOnlyForStoreInstallsWithoutTheAdFreePurchase() {
        var home = startHome().get()
        // Without the store-install flag, both purchase entry points stay hidden.
        assertEquals(View.GONE, home.binding.drawerMenu.adFreeItem.visibility)
        assertEquals(View.GONE, home.binding.toolbar.adFreeButton.visibility)

        AppPref.instance.setValue("IS_FROM_PLAY_STORE", true)
        home = startHome().get()
        assertEquals(View.VISIBLE, home.binding.drawerMenu.adFreeItem.visibility)
        assertEquals(View.VISIBLE, home.binding.toolbar.adFreeButton.visibility)
        // the remove-ads item needs the EEA_USER flag too
        assertEquals(View.GONE, home.binding.drawerMenu.removeAdsItem.visibility)
        AppPref.instance.setValue("EEA_USER", true)
        home = startHome().get()
        assertEquals(View.VISIBLE, home.binding.drawerMenu.removeAdsItem.visibility)

        // Once ads are removed, all three purchase entry points hide again, whatever the other
        // flags hold.
        AppPref.instance.setValue("REMOVE_ADS_KEY", true)
        home = startHome().get()
        assertEquals(View.GONE, home.binding.drawerMenu.adFreeItem.visibility)
        assertEquals(View.GONE, home.binding.drawerMenu.removeAdsItem.visibility)
        assertEquals(View.GONE, home.binding.toolbar.adFreeButton.visibility)
    }

    @Test
    fun backOpensTheExitScreenWhoseNoTurnsTheAppOpenAdOffAndYesCloses() {
        val home = startHome().get()
        home.onBackPressed()
        // The exit screen is started for a result, so home can act on the user's answer.
        val exitIntent = shadowOf(home).nextStartedActivityForResult
        assertEquals(ExitActivity::class.java.name, exitIntent.intent.component!!.className)

        val exit = Robolectric.buildActivity(ExitActivity::class.java, exitIntent.intent).setup().get()
        val buttons = ActivityExitBinding.bind((exit.findViewById<android.view.ViewGroup>(android.R.id.content))!!.getChildAt(0))
        buttons.btnNo.performClick()
        assertTrue(exit.isFinishing)
        // No finishes the exit screen with result code 123. Feeding that result back to home must
        // switch AppOpenAdManager.isEnabled off, so it is set true first to make the change
        // visible.
        assertEquals(123, shadowOf(exit).resultCode)
        AppOpenAdManager.isEnabled = true
        shadowOf(home).receiveResult(exitIntent.intent, shadowOf(exit).resultCode, shadowOf(exit).resultIntent)
        assertFalse(AppOpenAdManager.isEnabled)

        // A second exit screen, built without an intent, shows that Yes also finishes it.
        val second = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        second.findViewById<TextView>(R.id.btnYes)!!.performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun aChangedConsentOpensTheDemoOnceAndItReturnsHome() {
        // With isStatusChanged set, home forwards to DemoActivity and finishes itself.
        AppPref.instance.setValue("isStatusChanged", true)
        val home = startHome().get()
        assertEquals(DemoActivity::class.java.name, nextScreen(home))
        assertTrue(home.isFinishing)

        val demo = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        demo.findViewById<View>(R.id.continueButton)!!.performClick()
        val back = shadowOf(demo).nextStartedActivity
        // Continue returns with the comeFromDemo extra. Home started with that extra stays open
        // and does not redirect, so the demo appears once.
        assertTrue(back.hasExtra("comeFromDemo"))
        val again = startHome(back).get()
        assertNull(shadowOf(again).nextStartedActivity)
        assertFalse(again.isFinishing)
    }
}
