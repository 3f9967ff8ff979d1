/*
 * Top-level helpers shared across screens: reading word and sentence files from assets, checking
 * connectivity, scheduling and posting notifications, opening the store or share sheet, and
 * showing three one-button info dialogs through DialogHelper. Scheduling runs
 * scheduleNotifications, then scheduleAt with a delay from ReminderTimer. showNotification takes
 * any intent, and splashIntent is the one built here.
 */
package helpers

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.binding.LinearTwoTextBinding
import app.binding.RelativeImageLayoutTextBinding
import app.binding.RelativeImageTwoTextBinding
import app.helpers.DialogHelper
import app.helpers.IntentKeys
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.activities.SplashActivity
import com.jalsavan.englieshlearning.application.BaseApplication
import com.jalsavan.englieshlearning.notification.workmanager.NotificationWorkStartFor10
import com.jalsavan.englieshlearning.notification.workmanager.NotificationWorkStartFor430
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The result code of the exit screen when the user stays. */
val resultCode = 123

fun hasInternetConnection(context: Context): Boolean =
    ConnectionChecker.check(context, IntentKeys.networkKey())

/** The words of the spelling test, or null when the file can't be read. */
fun readWordsJson(context: Context): String? = try {
    // Reads the whole asset as one string; use closes the reader even when reading throws.
    context.assets.open("words.json").bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}

/** A random sentence of a random category and level. */
fun pickNewSentence(): String {
    val assets = BaseApplication.instance.assets
    val folder = IntentKeys.assetsFolder()
    // orEmpty turns a null listing into an empty list, but random() on an empty list throws
    // NoSuchElementException. So the folder and each category need at least one entry.
    val category = assets.list(folder).orEmpty().random()
    val level = assets.list("$folder/$category").orEmpty().random()
    val lines = assets.open("$folder/$category/$level").bufferedReader().use { it.readLines() }
    // Blank lines are dropped before picking, and the pick is trimmed; a file with only blank
    // lines makes random() throw.
    return lines.filter { it.isNotBlank() }.random().trim()
}

/**
 * Schedules the two daily sentence notifications, at 10:00 and 16:30, under the tags
 * "notification_10" and "notification_430". A schedule already waiting is kept.
 */
fun scheduleNotifications(context: Context) {
    scheduleAt(context, NotificationWorkStartFor10::class.java, "notification_10", 10, 0)
    scheduleAt(context, NotificationWorkStartFor430::class.java, "notification_430", 16, 30)
}

private fun scheduleAt(context: Context, worker: Class<out ListenableWorker>, tag: String, hour: Int, minute: Int) {
    // The delay is whole minutes from ReminderTimer. At 09:58 the 10:00 request waits 2 minutes;
    // at 10:00:30 it waits 1439 minutes for the next day.
    val request = OneTimeWorkRequest.Builder(worker)
        .setInitialDelay(ReminderTimer.minutesUntil(hour, minute).toLong(), TimeUnit.MINUTES)
        .addTag(tag)
        .build()
    // The tag is also the unique work name, so KEEP drops this request while one with the same
    // name is still enqueued or running.
    WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request)
}

/** Opens SplashActivity in a new task; true marks a tap on a sentence notification. */
fun Context.splashIntent(flag: Boolean): Intent =
    Intent(this, SplashActivity::class.java)
        .putExtra(IntentKeys.savedListKey(), flag)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

fun showNotification(context: Context, channelId: String, id: Int, title: String, body: String, intent: Intent) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from API 26, and creating one that already exists leaves its importance
    // as first set.
    if (Build.VERSION.SDK_INT >= 26) {
        manager.createNotificationChannel(
            NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    // id doubles as the request code, so notifications with different ids keep separate pending
    // intents. FLAG_UPDATE_CURRENT puts this intent's extras on one that already uses the same id.
    val pendingIntent = PendingIntent.getActivity(
        context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(body)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .build()
    // Posting again with the same id replaces the shown notification instead of adding one.
    manager.notify(id, notification)
}

fun openPlayStore(activity: Activity) {
    val id = activity.packageName
    try {
        // The market scheme needs a store app. Without one, ActivityNotFoundException switches to
        // the web page; if that also has no handler, the exception from the second call reaches
        // the caller.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
    }
}

fun shareAppText(activity: Activity, message: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app)))
}

fun showNoInternetDialog(activity: Activity) {
    val content = RelativeImageTwoTextBinding.inflate(activity.layoutInflater)
    content.icon.setImageResource(R.drawable.ic_clear_active)
    content.title.setText(R.string.no_internet_title)
    content.subtitle.setText(R.string.no_internet_message)
    // null goes where showRationaleDialog passes a second button label, and both callbacks are
    // empty, so nothing beyond DialogHelper runs on a tap.
    DialogHelper.showDialog(activity, content.root, R.string.ok, null, {}, {})
}

/** The drawer's about dialog. */
fun showDrawerDialog(activity: Activity) {
    val content = RelativeImageLayoutTextBinding.inflate(activity.layoutInflater)
    content.icon.setImageResource(R.drawable.ic_category_bg_1)
    content.title.setText(R.string.about_text)
    DialogHelper.showDialog(activity, content.root, R.string.ok, null, {}, {})
}

fun showPendingPurchaseDialog(activity: Activity) {
    val content = LinearTwoTextBinding.inflate(activity.layoutInflater)
    content.title.setText(R.string.purchase_pending_title)
    content.subtitle.setText(R.string.purchase_pending_message)
    DialogHelper.showDialog(activity, content.root, R.string.ok, null, {}, {})
}
