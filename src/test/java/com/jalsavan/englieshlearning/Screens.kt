/*
 * Shared helpers for the Robolectric tests: reading the visible text of a screen or dialog,
 * running the main looper, setting up WorkManager and the first app start, tapping dialog buttons,
 * and faking a lost network. firstRun must run before any screen is built, because it sets up
 * WorkManager and starts the home screen that stores the data the tests later read. Tests call
 * settle after each tap so that posted and delayed work has run before they assert anything.
 */
package com.jalsavan.englieshlearning

import android.Manifest
import android.app.Activity
import com.jalsavan.englieshlearning.activities.MainActivity
import org.robolectric.Robolectric
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The texts a screen shows, in layout order, skipping hidden views. */
fun shownTexts(view: View): List<String> {
    // isShown checks this view and every ancestor, so a GONE or INVISIBLE group drops the text of
    // all its descendants.
    if (!view.isShown) return emptyList()
    // Buttons are TextViews too, so their labels count; blank text is left out.
    if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    // Depth-first in child index order, which gives the layout order the doc comment promises.
    if (view is ViewGroup) return (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    return emptyList()
}

fun printScreen(activity: Activity) {
    println("== ${activity.javaClass.simpleName}")
    shownTexts(activity.window.decorView).forEach { println("   $it") }
}

/** Robolectric runs no content provider, so the tests set WorkManager up as its test support says. */
fun initWorkManager() {
    // SynchronousExecutor runs enqueued work at once on the calling thread, so work started by a
    // screen has finished by the time the call returns.
    val config = Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(), config)
}

/** Runs the main looper for two seconds of clock time, so that animations and delayed posts finish. */
fun settle() {
    // idleFor moves the looper clock forward and runs every message that falls due inside those
    // two seconds.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

/** A first start of the home screen with the notification permission granted: the data is stored. */
fun firstRun() {
    initWorkManager()
    // The permission is granted before the activity is built, so the screen's check sees it as
    // already granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // setup() takes the activity through create, start, postCreate, resume and visible.
    Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** The texts of the dialog shown last. */
fun latestDialogTexts() = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)

/** Taps a button (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the dialog shown last. */
fun tapDialogButton(which: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
}

/**
 * Makes the active network a disconnected Wi-Fi one, so code that reads getActiveNetworkInfo sees
 * no connection.
 */
fun goOffline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
    )
}
