// Stand-in for the ad network's banner, interstitial and native ads: a banner or native ad is a
// plain grey placeholder marked "Ad"; an interstitial never shows.
package app.helpers

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalsavan.englieshlearning.R
import helpers.isAdEnabled

object ActivityUtils {

    fun loadBanner(activity: Activity, container: ViewGroup) {
        showPlaceholder(activity, container, 50)
    }

    fun loadInterstitial(activity: Activity) {}

    fun showInterstitial(activity: Activity) {}

    /** small asks for the banner-sized native ad, for screens with little free height. */
    fun loadNativeAd(activity: Activity, frame: FrameLayout, show: Boolean, small: Boolean) {
        if (show) showPlaceholder(activity, frame, if (small) 60 else 250) else frame.visibility = View.GONE
    }

    private fun showPlaceholder(activity: Activity, container: ViewGroup, heightDp: Int) {
        container.removeAllViews()
        if (!isAdEnabled()) {
            container.visibility = View.GONE
            return
        }
        val ad = TextView(activity)
        ad.setText(R.string.ad)
        ad.gravity = Gravity.CENTER
        ad.setBackgroundColor(ContextCompat.getColor(activity, R.color.adPlaceholder))
        val height = (heightDp * activity.resources.displayMetrics.density).toInt()
        container.addView(ad, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        container.visibility = View.VISIBLE
    }
}
