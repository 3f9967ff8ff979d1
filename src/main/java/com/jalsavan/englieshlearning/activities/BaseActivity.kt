/*
 * Serves as the base of the screens that use view binding: a subclass passes its binding's inflate
 * function, and onCreate inflates it and makes its root the content view. Subclasses supply
 * getCallbacks, which loadAds and buyAdFree call when their step is done, and can reuse the inset,
 * navigation and ad helpers.
 */
package com.jalsavan.englieshlearning.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.helpers.ActivityUtils
import appsupport.PurchaseClient
import com.common.module.storage.AppPref
import com.jalsavan.englieshlearning.datalayers.serverad.OnAdLoaded
import interfaces.ActivityCallbacks

/**
 * Inflates the screen's binding and sets it as the content view. Ad and purchase flows started
 * here report back through getCallbacks().
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    /**
     * Set only in onCreate; reading it before super.onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    abstract fun getCallbacks(): ActivityCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Pads the view's top by the status bar and display cutout, so that a toolbar drawn under them
     * keeps its content visible.
     */
    fun displayCutOutInsets(view: View) {
        // The padding is set from the current insets each time they are dispatched, while left,
        // right and bottom padding stay as they were.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
            v.setPadding(v.paddingLeft, insets.getInsets(types).top, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    fun startScreen(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Tells a screen that waits for its ads whether the ad consent status changed (the stored
     * isStatusChanged).
     */
    fun navigateHome(activity: Activity) {
        if (activity is OnAdLoaded) {
            activity.adLoad(AppPref.instance.sharedPreferences.getBoolean("isStatusChanged", false))
        }
    }

    fun loadAds() {
        ActivityUtils.loadInterstitial(this)
        // onComplete is called as soon as loadInterstitial returns.
        getCallbacks().onComplete()
    }

    /** A paid purchase removes the ads for good. */
    fun buyAdFree() {
        PurchaseClient.purchaseAdFree(this) { paid ->
            if (paid) AppPref.instance.setValue("REMOVE_ADS_KEY", true)
            getCallbacks().onComplete()
        }
    }

    companion object {
        fun setAppOpenAdEnabled(enabled: Boolean) {
            AppOpenAdManager.isEnabled = enabled
        }
    }
}
