/*
 * Checks under Robolectric how the app's ad surfaces react to screen height, the remove-ads flag
 * and the store purchase flow. Each test starts from firstRun() and builds activities fresh. A
 * preference or qualifier a test changes is therefore always checked on a screen built after the
 * change.
 */
package com.jalsavan.englieshlearning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.common.module.storage.AppPref
import com.jalsavan.englieshlearning.activities.AppOpenAdManager
import com.jalsavan.englieshlearning.activities.MainActivity
import com.jalsavan.englieshlearning.activities.SentenceCategoryActivity
import com.jalsavan.englieshlearning.activities.ShowAllNotificationActivity
import com.jalsavan.englieshlearning.application.BaseApplication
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = firstRun()

    /**
     * setup() drives MainActivity to resumed, and settle() runs before it is returned; every call
     * yields a new activity.
     */
    private fun startHome() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /**
     * A container counts as an ad only when it is shown and its only shown text is exactly "Ad";
     * an empty visible container fails.
     */
    private fun shownAd(container: ViewGroup) = container.isShown && shownTexts(container) == listOf("Ad")

    @Test
    fun theHomeBannerShowsOnlyWhenTheFreeHeightExceedsTheMinimum() {
        assertTrue(shownAd(startHome().binding.adLayout.container))
        // These qualifiers give a short screen, and only activities built afterwards pick them up,
        // so a new home screen is started.
        RuntimeEnvironment.setQualifiers("w320dp-h380dp")
        val small = startHome()
        assertEquals(View.GONE, small.binding.adLayout.container.visibility)
    }

    @Test
    fun otherScreensShowABannerAndNoneShowsOnceAdsAreRemoved() {
        val categories = Robolectric.buildActivity(SentenceCategoryActivity::class.java).setup().get()
        assertTrue(shownAd(categories.binding.bannerLayout.container))

        // After this flag is stored, both the categories banner and the home banner must stay
        // hidden on freshly built screens.
        AppPref.instance.setValue("REMOVE_ADS_KEY", true)
        val free = Robolectric.buildActivity(SentenceCategoryActivity::class.java).setup().get()
        assertFalse(free.binding.bannerLayout.container.isShown)
        assertFalse(startHome().binding.adLayout.container.isShown)
    }

    @Test
    fun theNotificationsScreenSizesItsNativeAdByTheFreeHeight() {
        val short = Robolectric.buildActivity(ShowAllNotificationActivity::class.java).setup().get().also { settle() }
        // 60dp converted to pixels by the display density and truncated as the layout height is.
        // The default screen gets this short height; at h900dp the native ad gets 250dp.
        val tall = (short.resources.displayMetrics.density * 60).toInt()
        assertEquals(tall, short.binding.frame.getChildAt(0).layoutParams.height)
        RuntimeEnvironment.setQualifiers("w320dp-h900dp")
        val screen = Robolectric.buildActivity(ShowAllNotificationActivity::class.java).setup().get().also { settle() }
        assertEquals((screen.resources.displayMetrics.density * 250).toInt(), screen.binding.frame.getChildAt(0).layoutParams.height)
    }

    @Test
    fun buyingAdFreeAsksTheStoreWhichAnswersUnpaid() {
        AppPref.instance.setValue("IS_FROM_PLAY_STORE", true)
        val home = startHome()
        home.binding.toolbar.adFreeButton.performClick()
        val buy = ShadowDialog.getLatestDialog()
        buy.findViewById<TextView>(R.id.tvNotNow)!!.performClick()
        assertFalse(buy.isShowing)

        home.binding.drawerMenu.adFreeItem.performClick()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<TextView>(R.id.tvBuy)!!.performClick()
        assertFalse(again.isShowing)
        // The store under test reports no completed purchase, so Buy closes the dialog, leaves the
        // flag unset and keeps the ad-free button visible.
        assertFalse(AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false))
        assertEquals(View.VISIBLE, home.binding.toolbar.adFreeButton.visibility)

        // Offline, the same button opens the no-internet dialog instead of the purchase dialog.
        goOffline()
        home.binding.toolbar.adFreeButton.performClick()
        assertTrue(latestDialogTexts().contains(home.getString(R.string.no_internet_title)))
    }

    @Test
    fun aPendingPurchaseShowsAtStartAndAfterTheRemoveAdsFlow() {
        // A store install with a pending purchase shows the pending dialog at start. The
        // remove-ads item, visible only with EEA_USER, opens it again as a new dialog.
        AppPref.instance.setValue("IS_PURCHASE_PENDING", true)
        AppPref.instance.setValue("IS_FROM_PLAY_STORE", true)
        AppPref.instance.setValue("EEA_USER", true)
        val home = startHome()
        val atStart = ShadowDialog.getLatestDialog()
        assertTrue(latestDialogTexts().contains(home.getString(R.string.purchase_pending_title)))
        atStart.dismiss()
        assertEquals(View.VISIBLE, home.binding.drawerMenu.removeAdsItem.visibility)
        home.binding.drawerMenu.removeAdsItem.performClick()
        assertTrue(ShadowDialog.getLatestDialog() !== atStart && ShadowDialog.getLatestDialog().isShowing)
        assertTrue(latestDialogTexts().contains(home.getString(R.string.purchase_pending_title)))
    }

    @Test
    fun theAppOpenAdNeverShowsButKeepsItsFlags() {
        // Passing ON_STOP to the application must set isAdShown to true while showing no dialog at
        // all.
        AppOpenAdManager.isAdShown = false
        (app as BaseApplication).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        assertTrue(AppOpenAdManager.isAdShown)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }
}
