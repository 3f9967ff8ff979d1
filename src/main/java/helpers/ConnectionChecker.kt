/*
 * Answers whether the device has a connected network; a missing or unexpected service, or no
 * active network, yields false.
 */
package helpers

import android.content.Context
import android.net.ConnectivityManager

object ConnectionChecker {
    /** True when the connectivity service named by serviceName has a connected network. */
    fun check(context: Context, serviceName: String): Boolean {
        val manager = context.getSystemService(serviceName) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
