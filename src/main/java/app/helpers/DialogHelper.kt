/*
 * Builds the app's confirmation and hint dialogs from small inflated layouts and routes every
 * button through showDialog. The three show methods set texts, pick button labels and pass a no-op
 * negative action, so only the positive tap does work for their callers.
 */
package app.helpers

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.CardSingleTextBinding
import app.binding.CardTextPairBinding
import app.binding.CardTwoTextBinding
import com.jalsavan.englieshlearning.R

object DialogHelper {

    /** Asks before leaving a game; onConfirm runs on Yes. */
    fun showExitDialog(activity: Activity, onConfirm: (View?) -> Unit) {
        val content = CardTextPairBinding.inflate(activity.layoutInflater)
        content.title.setText(R.string.exit_title)
        content.subtitle.setText(R.string.exit_message)
        showDialog(activity, content.root, R.string.yes, R.string.no, onConfirm) {}
    }

    fun showHintConfirmDialog(activity: Activity, onConfirm: (View?) -> Unit) {
        val content = CardTwoTextBinding.inflate(activity.layoutInflater)
        content.title.setText(R.string.hint_title)
        content.subtitle.setText(R.string.hint_message)
        showDialog(activity, content.root, R.string.yes, R.string.no, onConfirm) {}
    }

    /**
     * Has only an OK button: negative is null, so no negative button exists and the no-op action
     * is never attached.
     */
    fun showHintDialog(activity: Activity, onClick: (View?) -> Unit) {
        val content = CardSingleTextBinding.inflate(activity.layoutInflater)
        content.title.setText(R.string.hint_text)
        showDialog(activity, content.root, R.string.ok, null, onClick) {}
    }

    /**
     * Shows content with a positive and an optional negative button; each closes the dialog and
     * then runs its action with the button that was tapped.
     */
    fun showDialog(
        activity: Activity,
        content: View,
        positive: Int,
        negative: Int?,
        onPositive: (View) -> Unit,
        onNegative: (View) -> Unit
    ): AlertDialog {
        // The buttons get null listeners here and are wired after show, because getButton returns
        // them only once the dialog is shown; the listeners set below then do the dismissing
        // themselves.
        val builder = AlertDialog.Builder(activity).setView(content).setPositiveButton(positive, null)
        if (negative != null) builder.setNegativeButton(negative, null)
        val dialog = builder.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            dialog.dismiss()
            onPositive(it)
        }
        // Uses ?. because getButton returns null when no negative button was set.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
            dialog.dismiss()
            onNegative(it)
        }
        return dialog
    }
}
