/*
 * Lets the user turn sentence notifications on and off, keeping the switch and the boolean
 * preference "SENTENCE_NOTIFICATIONS" in step and backing the choice with the notification
 * permission. Turning the switch on saves true, schedules notifications and asks for the
 * permission when it is missing. Both the permission answer and a return from the system
 * app-details screen lead to toggleNotifications. That method either confirms the on state, or
 * cancels the tagged work, turns the switch off and offers a rationale dialog. A one-shot layout
 * listener measures the free space to choose how the native ad is loaded, and leaving the screen
 * shows an interstitial.
 */
package com.jalsavan.englieshlearning.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.WorkManager
import com.common.module.storage.AppPref
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.datalayers.serverad.OnAdLoaded
import app.binding.ActivitySettingsBinding
import app.helpers.ActivityUtils
import app.helpers.IntentKeys
import helpers.PermissionUtils
import helpers.scheduleNotifications
import interfaces.ActivityCallbacks

class ShowAllNotificationActivity :
    BaseActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate),
    ActivityCallbacks, OnAdLoaded, View.OnClickListener {

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires; its callback fires when the user comes back from the app-details settings screen
     * opened by onPermissionRationalePositive.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSettingsResult(this, result)
        }

    private fun setClickListeners() {
        binding.backButton.setOnClickListener(this)
        binding.toggle.setOnClickListener(this)
        binding.sentenceGameButton.setOnClickListener(this)
    }

    /**
     * The result code is not read: whatever the user did in settings, the permission is checked
     * again through toggleNotifications, so the switch follows the actual grant state.
     */
    private fun handleSettingsResult(activity: ShowAllNotificationActivity, result: ActivityResult) {
        AppOpenAdManager.setAdShown(false)
        activity.toggleNotifications()
    }

    private fun showPermissionRationale(
        requestCode: Int,
        rationaleTitle: String,
        rationaleMessage: String,
        permission: Array<String>
    ) {
        PermissionUtils.resetRationale()
        // The two lambdas are the dialog's positive and negative actions; both receive the clicked
        // view, which the handlers accept but do not use.
        PermissionUtils.showRationaleDialog(
            this,
            rationaleTitle,
            rationaleMessage,
            { view -> onPermissionRationalePositive(this, permission, requestCode, view) },
            { view -> onPermissionRationaleNegative(this, view) }
        )
    }

    private fun onPermissionRationalePositive(
        activity: ShowAllNotificationActivity,
        permission: Array<String>,
        requestCode: Int,
        it: View
    ) {
        // While the permission is still missing, the user is sent to this app's page in system
        // settings rather than asked again; only when it is already granted does the code fall
        // through to requestPermissions, whose answer comes back to onRequestPermissionsResult.
        if (!PermissionUtils.isPermissionGranted(activity, permission)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI built from this app's package name points the settings intent at
            // this app's own details page.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            // Use the appropriate launcher based on the request code
            when (requestCode) {
                // Only notificationRequestCode has a launcher; any other code opens nothing and
                // the method still returns.
                IntentKeys.notificationRequestCode -> activity.settingsLauncher.launch(intent)
            }
            return
        }
        PermissionUtils.requestPermissions(activity, permission, requestCode)
    }

    private fun onPermissionRationaleNegative(activity: ShowAllNotificationActivity, it: View) {
        // Setting the switch off also runs the change listener when the state actually changes,
        // which stores false in the preference.
        activity.binding.toggle.isChecked = false
    }

    private fun init() {
        setupGlobalLayoutListener()
        ActivityUtils.loadInterstitial(this)
        // The saved state, false when nothing is stored, is applied before setupSwitchListener
        // attaches the listener, so restoring it does not run onSwitchChanged and schedule
        // notifications again.
        binding.toggle.isChecked = AppPref.instance.sharedPreferences.getBoolean("SENTENCE_NOTIFICATIONS", false)
        setClickListeners()
        setupSwitchListener()
        setUpToolbar()
    }

    private fun setUpToolbar() {
        binding.toolbarTitle.text = getString(R.string.notificationsTitle)
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setImageResource(R.drawable.back_icon)
    }

    private fun toggleNotifications() {
        // Called after a permission answer and after returning from settings; it makes the switch
        // and the stored flag match the current permission state.
        val hasNotificationPermission = PermissionUtils.isPermissionGranted(
            this, IntentKeys.notificationPermissions
        )
        if (!hasNotificationPermission) {
            // Without permission, work under both notification tags is cancelled, then the switch
            // and preference are set off before the rationale dialog is offered.
            val workManager = WorkManager.getInstance(applicationContext)
            workManager.cancelAllWorkByTag("notification_430")
            workManager.cancelAllWorkByTag("notification_10")
            binding.toggle.isChecked = false
            AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", false)

            val rationaleTitle = getString(R.string.permissionRationaleTitle)
            val rationaleMessage = getString(R.string.permissionRationaleMessage)
            showPermissionRationale(
                IntentKeys.notificationRequestCode,
                rationaleTitle,
                rationaleMessage,
                IntentKeys.notificationPermissions
            )
            return
        }
        // If the switch was off, turning it on here fires the change listener, which schedules
        // notifications through onSwitchChanged.
        binding.toggle.isChecked = true
        AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", true)
    }

    private fun setupGlobalLayoutListener() {
        binding.rowTwo.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the measurement and ad
                // load happen once per registration; onResume registers it again.
                binding.rowTwo.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Space left below the fixed parts: the row's height minus the toolbar and scroll
                // heights, e.g. 1200 − (150 + 800) = 250 px, which takes the first branch when
                // minContentHeight resolves to 200 px.
                val contentHeight =
                    binding.rowTwo.height - (binding.toolbar.height + binding.scroll.height)
                val requiredHeight = resources.getDimensionPixelSize(R.dimen.minContentHeight)

                // The two calls differ only in the last argument: false when the leftover space is
                // above the minimum, true otherwise; an equal value takes the else branch.
                if (contentHeight > requiredHeight) {
                    ActivityUtils.loadNativeAd(
                        this@ShowAllNotificationActivity,
                        binding.frame,
                        true,
                        false
                    )
                } else {
                    ActivityUtils.loadNativeAd(
                        this@ShowAllNotificationActivity,
                        binding.frame,
                        true,
                        true
                    )
                }
            }
        })
    }

    private fun setupSwitchListener() {
        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(this, buttonView, isChecked)
        }
    }

    private fun onSwitchChanged(
        activity: ShowAllNotificationActivity,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {

            // Inside the listener the switch is already checked, so this assignment changes
            // nothing and does not re-enter the listener.
            activity.binding.toggle.isChecked = true
            AppPref.instance
                .setValue("SENTENCE_NOTIFICATIONS", true)
            // Notifications are scheduled before the permission check; if the permission is then
            // refused, toggleNotifications cancels the tagged work again.
            scheduleNotifications(activity)

            if (!PermissionUtils.isPermissionGranted(
                    activity,
                    IntentKeys.notificationPermissions
                )
            ) {
                // The answer arrives in onRequestPermissionsResult, which re-runs
                // toggleNotifications for this request code.
                PermissionUtils.requestPermissions(
                    activity,
                    IntentKeys.notificationPermissions,
                    IntentKeys.notificationRequestCode
                )
            }
            return
        }
        activity.binding.toggle.isChecked = false
        AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", false)
    }

    private fun openSentenceGame() {
        val intent = Intent(this, SentenceGameActivity::class.java)
        intent.putExtra(IntentKeys.savedListKey(), true)
        startScreen(intent)
    }

    override fun getCallbacks(): ActivityCallbacks = this

    /**
     * Only the back and sentence game buttons have actions; other ids, or a null view, do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backButton -> onBackPressed()
            R.id.sentenceGameButton -> openSentenceGame()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(binding.toolbar)
        init()
    }

    override fun onBackPressed() {
        // An interstitial is requested before the default back handling finishes the screen.
        ActivityUtils.showInterstitial(this)
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Every outcome, granted or denied, goes through toggleNotifications, which reads the
            // permission state itself instead of grantResults.
            IntentKeys.notificationRequestCode -> toggleNotifications()
        }
    }

    override fun onResume() {
        // Registered again on each resume, so the space is re-measured and a native ad loaded
        // after the next layout; on first start this runs in addition to the registration in init.
        setupGlobalLayoutListener()
        super.onResume()
    }

    /**
     * Both callbacks are empty: ad load status and completion are not acted on here.
     */
    override fun adLoad(loaded: Boolean) {}
    override fun onComplete() {}
}
