// Stand-in for the ad network's banner calls on the home screen: the banner is the placeholder of
// ActivityUtils, and no full-screen ad is ever displaying.
package helpers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.helpers.ActivityUtils
import com.common.module.storage.AppPref

/** Ads show until the ad-free purchase is made. */
fun isAdEnabled(): Boolean = !AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

fun isAdDisplaying(): Boolean = false

fun showAd(activity: Activity, container: ViewGroup) {
    ActivityUtils.loadBanner(activity, container)
}

fun hideAd(activity: Activity, container: ViewGroup) {
    container.visibility = View.GONE
}
