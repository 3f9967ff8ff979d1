/*
 * Application subclass that, on creation, stores itself in the static instance, runs the support
 * installer, initializes preferences and window dimensions, then observes the whole-process
 * lifecycle. When the process reaches ON_STOP, meaning every activity has left the foreground, it
 * calls AppOpenAdManager.setAdShown(true), unless an ad is displaying at that moment.
 */
package com.jalsavan.englieshlearning.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import appsupport.SupportApplication
import appsupport.SupportInstaller
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import com.jalsavan.englieshlearning.activities.AppOpenAdManager
import helpers.isAdDisplaying
import java.util.Date
import java.util.Random

class BaseApplication : SupportApplication(), LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                if (!isAdDisplaying()) AppOpenAdManager.setAdShown(true)
            }

            else -> {}
        }
    }

    // Seconds since the epoch as an int; falls back to a random number on failure.
    fun generateUniqueId(): Int {
        return try {
            // Milliseconds become seconds and are reduced modulo Int.MAX_VALUE, so toInt() cannot
            // overflow.
            val time = Date().time / 1000 % Int.MAX_VALUE
            time.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // nextInt(8999) yields 0 to 8998, so the fallback lies in 10 to 9008.
            Random().nextInt(9000 - 1) + 10
        }
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        SupportInstaller.install(this)
        AppPref.initialize(this)
        setBaseWindowDimensions()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    companion object {

        lateinit var instance: BaseApplication

    }

}
