/*
 * Checks, requests and explains runtime permissions for an activity. rationaleDialog is the one
 * piece of shared state: showRationaleDialog stores the dialog it opens, and resetRationale
 * dismisses and forgets it.
 */
package helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.LinearTwoTextBinding
import app.helpers.DialogHelper
import com.jalsavan.englieshlearning.R

object PermissionUtils {

    private var rationaleDialog: Dialog? = null

    /** Closes a rationale that is still open, so that only the next one shows. */
    fun resetRationale() {
        rationaleDialog?.dismiss()
        rationaleDialog = null
    }

    /** Runtime permissions exist from API 23, the notification permission from API 33. */
    fun isPermissionGranted(context: Context, permissions: Array<String>): Boolean {
        // Below API 33 the answer is true without asking the system. From 33 every entry must be
        // granted, and an empty array gives true.
        if (Build.VERSION.SDK_INT < 33) return true
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // The answer arrives through the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun showRationaleDialog(
        activity: Activity,
        title: String,
        message: String,
        onPositive: (View) -> Unit,
        onNegative: (View) -> Unit
    ) {
        val content = LinearTwoTextBinding.inflate(activity.layoutInflater)
        content.title.text = title
        content.subtitle.text = message
        // Overwrites any earlier reference, so resetRationale reaches only the dialog opened last.
        rationaleDialog = DialogHelper.showDialog(
            activity, content.root, R.string.settings, R.string.no, onPositive, onNegative
        )
    }
}
