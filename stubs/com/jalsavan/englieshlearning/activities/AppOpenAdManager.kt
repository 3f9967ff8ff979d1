// Stand-in for the app-open ad of the ad network: no ad is ever shown; it only keeps the flags
// that the app sets for it.
package com.jalsavan.englieshlearning.activities

object AppOpenAdManager {
    /** True once the app went to the background, when a real ad would show on return. */
    @JvmField var isAdShown = false
    @JvmField var isLaunchedForResult = false
    @JvmField var isEnabled = true

    fun setAdShown(shown: Boolean) {
        isAdShown = shown
    }

    fun setLaunchedForResult(launched: Boolean) {
        isLaunchedForResult = launched
    }
}
