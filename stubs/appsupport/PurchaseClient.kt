// Stand-in for the app store's billing: every purchase answers unpaid.
package appsupport

import android.app.Activity

object PurchaseClient {
    fun purchaseAdFree(activity: Activity, onResult: (paid: Boolean) -> Unit) {
        onResult(false)
    }
}
