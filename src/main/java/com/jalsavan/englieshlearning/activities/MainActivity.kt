/*
 * Hosts the home screen: a navigation drawer, toolbar buttons, entry points to spelling and
 * sentence screens, and a banner slot that is shown only when space allows. onCreate runs init
 * once, which asks for notification permission, schedules reminder work and, on the first run
 * only, copies word and category data from assets into AppPref as JSON. onResume re-reads stored
 * flags to reconcile the notification setting, banner placement and ad-free button. Most drawer
 * actions close the drawer and make the banner container visible again before acting.
 */
package com.jalsavan.englieshlearning.activities

import app.helpers.IntentKeys
import helpers.hasInternetConnection
import helpers.hideAd
import helpers.isAdEnabled
import helpers.openPlayStore
import helpers.PermissionUtils
import helpers.readWordsJson
import helpers.resultCode
import helpers.scheduleNotifications
import helpers.shareAppText
import helpers.showAd
import helpers.showDrawerDialog
import helpers.showNoInternetDialog
import helpers.showPendingPurchaseDialog
import interfaces.ActivityCallbacks
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.databinding.ActivityMainBinding
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import com.jalsavan.englieshlearning.datalayers.models.DataModel
import com.jalsavan.englieshlearning.datalayers.models.LevelModel
import com.jalsavan.englieshlearning.datalayers.models.SpellingModel
import com.jalsavan.englieshlearning.datalayers.serverad.OnAdLoaded
import com.jalsavan.englieshlearning.notification.workmanager.NotificationWorkManager
import com.module.activities.ExitActivity
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showRateAppDialog
import org.json.JSONException
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click, drawer, ad-load and activity-callback listener. Visibility of the ad
 * container is changed in many places, so any new drawer action should restore it the same way.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(BindingInflater), ActivityCallbacks, OnAdLoaded,
    View.OnClickListener, DrawerLayout.DrawerListener {

    /**
     * Set once in init from the presence of the "comeFromDemo" extra. When true, adLoad never
     * redirects to DemoActivity.
     */
    private var cameFromDemo = false
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the result API requires.
     */
    private var exitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    /**
     * Supplies the view binding inflater to BaseActivity, which builds the binding from it.
     */
    private object BindingInflater : (LayoutInflater) -> ActivityMainBinding {
        override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
            return ActivityMainBinding.inflate(inflater)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies cut-out insets to the toolbar container before init wires listeners and toolbar
        // visibility.
        displayCutOutInsets(binding.toolbar.toolbarContainer)
        init()
    }

    override fun onResume() {
        // Runs on every resume, so a sentence list saved on another screen updates the empty state
        // when the user returns.
        updateEmptyState()
        // Keeps the stored value when permission is granted and forces it to false when it is not.
        // This catches a permission revoked in system settings while the app was paused.
        if (PermissionUtils.isPermissionGranted(this, IntentKeys.notificationPermissions)) {
            AppPref.instance.setValue(
                "SENTENCE_NOTIFICATIONS",
                AppPref.instance.sharedPreferences.getBoolean("SENTENCE_NOTIFICATIONS", false)
            )
        } else {
            AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", false)
        }

        updateAdLayout()

        // The ad-free button is hidden if ads were removed or if IS_FROM_PLAY_STORE is false.
        // Because this runs after init's setUpToolbar, the hide always wins over the earlier
        // VISIBLE.
        if (AppPref.instance.sharedPreferences
                .getBoolean("REMOVE_ADS_KEY", false)
        ) {
            binding.toolbar.adFreeButton.visibility = View.GONE
        }

        if (!AppPref.instance.sharedPreferences.getBoolean(
                "IS_FROM_PLAY_STORE",
                false
            )
        ) {
            binding.toolbar.adFreeButton.visibility = View.GONE
        }

        super.onResume()
    }

    private fun init() {
        // Reading the intent extra must happen before any ad callback, since adLoad checks
        // cameFromDemo.
        cameFromDemo = intent.hasExtra("comeFromDemo")
        requestNotificationPermission()
        setClickListeners()
        setUpToolbar()
        scheduleNotificationWork()
        scheduleNotifications(this)
        openHome()
        restorePendingPurchase()
        // Must run before the updateEmptyState call at the end of init. That way the first-run
        // data is already written when the screen state is decided.
        loadCategoriesOnFirstRun()

        // Net effect: both drawer purchase items stay visible only when REMOVE_ADS_KEY is false
        // and IS_FROM_PLAY_STORE is true. Every other combination hides both.
        if (!AppPref.instance.sharedPreferences
                .getBoolean("REMOVE_ADS_KEY", false)
        ) {
            if (!AppPref.instance.sharedPreferences
                    .getBoolean("IS_FROM_PLAY_STORE", false)
            ) {
                binding.drawerMenu.removeAdsItem.visibility = View.GONE
                binding.drawerMenu.adFreeItem.visibility = View.GONE
            }
        } else {
            binding.drawerMenu.removeAdsItem.visibility = View.GONE
            binding.drawerMenu.adFreeItem.visibility = View.GONE
        }

        // removeAdsItem also needs EEA_USER to be true. So even a store install without removed
        // ads hides it for other users.
        if (!AppPref.instance.sharedPreferences
                .getBoolean("EEA_USER", false)
        ) {
            binding.drawerMenu.removeAdsItem.visibility = View.GONE
        }
        binding.drawerLayout.addDrawerListener(this)
        updateEmptyState()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification request code is handled. A grant turns sentence notifications on
        // and schedules them right away; a denial stores false.
        if (requestCode == IntentKeys.notificationRequestCode) {
            if (PermissionUtils.isPermissionGranted(this, IntentKeys.notificationPermissions)) {
                AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", true)
                scheduleNotifications(this)
            } else {
                AppPref.instance.setValue("SENTENCE_NOTIFICATIONS", false)
            }
        }
    }

    private fun updateAdLayout() {
        // When ads are enabled, the show or hide decision waits for the next layout pass, because
        // view heights are zero until measured.
        if (isAdEnabled()) {
            setupAdPositionListener()
        } else {
            binding.adLayout.container.visibility = View.GONE
        }
    }

    private fun setupAdPositionListener() {
        binding.drawerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the listener fires only once per call. Each updateAdLayout call
                // (onResume, onComplete) adds a fresh one-shot listener.
                binding.drawerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val drawerHeight = binding.drawerLayout.height
                val contentHeight = binding.homeContent.height
                val toolbarHeight = binding.toolbar.toolbarContainer.height
                // Space left under toolbar and content. For example, a 2000 px drawer minus a 150
                // px toolbar and 1500 px of content leaves 350 px; that shows the ad if
                // min_ad_space is 300 px and hides it if it is 400 px.
                val remainingHeight = drawerHeight - (toolbarHeight + contentHeight)

                // Show the banner only when there is enough free space below the content
                val minHeight = resources.getDimensionPixelSize(R.dimen.min_ad_space)
                if (remainingHeight > minHeight) {
                    showAd(this@MainActivity, binding.adLayout.container)
                } else {
                    hideAd(this@MainActivity, binding.adLayout.container)
                }
            }
        })
    }

    /**
     * Returns this activity as the ActivityCallbacks implementation, so onComplete below is what
     * gets called back.
     */
    override fun getCallbacks(): ActivityCallbacks {
        return this
    }

    /**
     * Re-runs the ad placement, hides the ad-free button once REMOVE_ADS_KEY is set, and re-checks
     * for a pending purchase.
     */
    override fun onComplete() {
        updateAdLayout()
        if (AppPref.instance.sharedPreferences
                .getBoolean("REMOVE_ADS_KEY", false)
        ) {
            binding.toolbar.adFreeButton.visibility = View.GONE
        }
        restorePendingPurchase()
    }

    /**
     * The isStatusChanged argument is not read. The decision comes from the stored
     * "isStatusChanged" flag, and a true flag replaces this screen with DemoActivity.
     */
    override fun adLoad(isStatusChanged: Boolean) {
        if (!cameFromDemo) {
            if (AppPref.instance.sharedPreferences
                    .getBoolean("isStatusChanged", false)
            ) {
                startActivity(Intent(this@MainActivity, DemoActivity::class.java))
                finish()
            }
        }
    }

    private fun setClickListeners() {
        binding.toolbar.menuButton.setOnClickListener(this)
        binding.toolbar.rateButton.setOnClickListener(this)
        binding.toolbar.adFreeButton.setOnClickListener(this)
        binding.spellingTestButton.setOnClickListener(this)
        binding.sentenceButton.setOnClickListener(this)
        binding.drawerMenu.adFreeItem.setOnClickListener(this)
        binding.drawerMenu.removeAdsItem.setOnClickListener(this)
        binding.drawerMenu.licenseItem.setOnClickListener(this)
        binding.drawerMenu.dialogItem.setOnClickListener(this)
        binding.drawerMenu.rateAppItem.setOnClickListener(this)
        binding.drawerMenu.privacyPolicyItem.setOnClickListener(this)
        binding.drawerMenu.shareAppItem.setOnClickListener(this)
        binding.drawerMenu.closeButton.setOnClickListener(this)
        binding.notificationButton.setOnClickListener(this)
    }

    private fun setUpToolbar() {
        // Everything is made visible here. onResume later hides the ad-free button depending on
        // the stored flags.
        binding.toolbar.adFreeButton.visibility = View.VISIBLE
        binding.toolbar.rateButton.visibility = View.VISIBLE
        binding.toolbar.menuButton.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and restores the ad container. Only a second back press
        // launches ExitActivity for a result.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            binding.adLayout.container.visibility = View.VISIBLE
        } else {
            val intent = Intent(this, ExitActivity::class.java)
            exitLauncher.launch(intent)
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // A returned code equal to the shared resultCode turns off app-open ads via BaseActivity.
        if (result.resultCode == resultCode) {
            BaseActivity.setAppOpenAdEnabled(false)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch runs. The ids are those of the bound toolbar,
        // drawer and home views registered in setClickListeners.
        when (v?.id) {
            R.id.toolbarAdFree -> onRemoveAdsClicked()
            R.id.toolbarRateApp -> onRateAppTapped()
            R.id.toolbarMenu -> openDrawer()
            R.id.spellingTest -> openSpellingScreen()
            R.id.sentenceCategory -> openSentenceScreen()
            R.id.drawerAdFree -> onBuyAdFreeRequested()
            R.id.drawerDialog -> openDrawerDialog()
            R.id.drawerLicense -> openLicense()
            R.id.drawerPrivacyPolicy -> onPrivacyPolicyClicked()
            R.id.drawerRateApp -> openRateDialog()
            R.id.drawerRemoveAds -> handleRemoveAds()
            R.id.drawerShareApp -> shareApp()
            // Same close-and-restore step as onBackPressed, so the banner comes back whenever the
            // drawer is dismissed from inside.
            R.id.drawerClose -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                binding.adLayout.container.visibility = View.VISIBLE
            }
            R.id.notifications -> openNotifications()
        }
    }

    private fun openNotifications() {
        startScreen(Intent(this, ShowAllNotificationActivity::class.java))
    }

    private fun openSpellingScreen() {
        startActivity(Intent(this@MainActivity, SpellingTestActivity::class.java))
    }

    private fun openSentenceScreen() {
        startActivity(Intent(this@MainActivity, SentenceCategoryActivity::class.java))
    }

    private fun openHome() {
        navigateHome(this)
    }

    private fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
        // The banner is hidden while the drawer covers the screen; onDrawerOpened repeats this for
        // swipe-opened drawers.
        binding.adLayout.container.visibility = View.GONE
    }

    private fun openDrawerDialog() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.adLayout.container.visibility = View.VISIBLE
        showDrawerDialog(this)
    }

    private fun onRemoveAdsClicked() {
        // The toolbar path leaves the drawer alone, since the drawer is not open when the toolbar
        // is tapped. Otherwise it matches onBuyAdFreeRequested.
        if (hasInternetConnection(this)) {
            showDialogBuyAdFree { _ -> buyAdFree() }
        } else {
            showNoInternetDialog(this)
        }
    }

    private fun onBuyAdFreeRequested() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.adLayout.container.visibility = View.VISIBLE
        if (hasInternetConnection(this)) {
            showDialogBuyAdFree { buyAdFree() }
        } else {
            showNoInternetDialog(this)
        }
    }

    private fun onRateAppTapped() {
        showRateAppDialog { openPlayStore(this) }
    }

    private fun onPrivacyPolicyClicked() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.adLayout.container.visibility = View.VISIBLE
        // The policy page is loaded from the network, so it is opened only when a connection is
        // available.
        if (hasInternetConnection(this)) {
            openPrivacyPolicy()
        } else {
            showNoInternetDialog(this)
        }
    }

    private fun openRateDialog() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.adLayout.container.visibility = View.VISIBLE
        showRateAppDialog { _ -> openPlayStore(this) }
    }

    private fun shareApp() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.adLayout.container.visibility = View.VISIBLE
        val message = getString(R.string.share_app_message)
        shareAppText(this, message)
    }

    private fun openLicense() {
        openLicenseDetail()
    }

    private fun openPrivacyPolicy() {
        val pIntent = Intent(this, PrivacyPolicyActivity::class.java)
        // The URL is passed under the "url" extra key.
        pIntent.putExtra("url", "http://policy.example:8081/consent/policy/app")
        startActivity(pIntent)
    }

    private fun openLicenseDetail() {
        startScreen(Intent(this, LicenseDetailActivity::class.java))
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.adLayout.container.visibility = View.VISIBLE
    }

    private fun restorePendingPurchase() {
        // Checked on start and after onComplete, so an unfinished purchase prompts the user each
        // time either runs.
        if (AppPref.instance.sharedPreferences
                .getBoolean("IS_PURCHASE_PENDING", false)
        ) {
            showPendingPurchaseDialog(this)
        }
    }

    private fun handleRemoveAds() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        binding.adLayout.container.visibility = View.VISIBLE
        if (hasInternetConnection(this)) {
            // loadAds runs only while ads are still on. If they are already removed, the drawer
            // item is hidden instead.
            if (!AppPref.instance.sharedPreferences
                    .getBoolean("REMOVE_ADS_KEY", false)
            ) {
                loadAds()
            } else {
                binding.drawerMenu.removeAdsItem.visibility = View.GONE
            }
        } else {
            showNoInternetDialog(this)
        }
    }

    private fun scheduleNotificationWork() {
        // Create a work request for NotificationWorkManager
        val workRequest = PeriodicWorkRequest.Builder(
            NotificationWorkManager::class.java,
            6,
            TimeUnit.HOURS
        ).addTag(NotificationWorkManager::class.java.name).build()

        // Enqueue the work request
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            NotificationWorkManager::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    private fun requestNotificationPermission() {
        // Requests only when not yet granted. The answer arrives in onRequestPermissionsResult
        // under notificationRequestCode.
        if (!PermissionUtils.isPermissionGranted(this, IntentKeys.notificationPermissions)) {
            PermissionUtils.requestPermissions(
                this,
                IntentKeys.notificationPermissions,
                IntentKeys.notificationRequestCode
            )
        }
    }

    /**
     * These drawer callbacks cover swipe gestures, which bypass openDrawer and the close buttons.
     */
    override fun onDrawerOpened(drawerView: View) {
        binding.adLayout.container.visibility = View.GONE
    }

    override fun onDrawerClosed(drawerView: View) {
        binding.adLayout.container.visibility = View.VISIBLE
    }

    override fun onDrawerStateChanged(newState: Int) {}
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    private fun loadCategoriesOnFirstRun() {
        val prefs = AppPref.instance.sharedPreferences
        // Defaults to true, so a fresh install takes this branch exactly once.
        val isFirstRun = prefs.getBoolean("IS_FIRST_TIME", true)
        if (isFirstRun) {
            // Mark first run as false
            AppPref.instance.setValue("IS_FIRST_TIME", false)

            // Load words from assets (JSON file)
            sortAndSaveSpellingData()
            // Build categories
            val gson = Gson()
            val categoryModels = mutableListOf<CategoryModel>()
            var id = 1 // Starting category ID

            // Each entry in the assets folder becomes one category, numbered from 1 in listing
            // order. Its level count is the number of entries inside it, and a null listing counts
            // as empty.
            val list = assets.list(IntentKeys.assetsFolder()).orEmpty()
            for (category in list) {
                // For example, a folder with 4 entries in the second listed position yields
                // category id 2 with levels 1 to 4.
                val categoryModel = buildCategory(assets.list("${IntentKeys.assetsFolder()}/$category").orEmpty().size, category, id++)
                categoryModels.add(categoryModel)
            }

            // Serialize categories to JSON and save to SharedPreferences
            val categoriesJson = gson.toJson(categoryModels)
            // Saved under JSONDATA for other screens to read. Progress lives in
            // LevelModel.isCurrent, so only the first level starts unlocked.
            AppPref.instance.setValue("JSONDATA", categoriesJson)
        }
    }

    private fun buildCategory(levelCount: Int, categoryName: String, id: Int): CategoryModel {
        val levels = arrayListOf<LevelModel>()

        // Resources are looked up by the category id suffix. A missing drawable or color yields 0,
        // the value getIdentifier returns when nothing matches.
        val categoryBg = resources.getIdentifier("ic_category_bg_$id", "drawable", packageName)
        val categoryColor = resources.getIdentifier("category$id", "color", packageName)

        // The levels list is filled after the model is constructed, using the same list instance.
        val categoryModel =
            CategoryModel(categoryName, levels, categoryBg, categoryColor)

        // levelCount 3 gives levels 1 (current), 2 and 3. A levelCount of 0 leaves the list empty
        // with no current level.
        for (levelIndex in 0 until levelCount) {
            if (levelIndex == 0) {
                levels.add(LevelModel(1, isCurrent = true))
            } else {
                levels.add(LevelModel(levelIndex + 1, isCurrent = false))
            }
        }
        return categoryModel
    }

    private fun sortAndSaveSpellingData() {
        val data = readWordsJson(this)
        val wordList = mutableListOf<SpellingModel>()
        // If readWordsJson returns null, nothing is written and SPELLING_DATA stays unset.
        if (data != null) {
            try {
                val gson = Gson()
                val dataModel = gson.fromJson(data, DataModel::class.java)
                val words = dataModel.words
                wordList.addAll(words)
                // Levels are compared as numbers, so "2", "10", "1" sort to 1, 2, 10 rather than
                // string order. sortBy is stable, so words keep their file order within a level.
                wordList.sortBy { it.level.toInt() }
                AppPref.instance.setValue("SPELLING_DATA", gson.toJson(wordList))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun updateEmptyState() {
        // The empty-string default makes a never-saved list count as empty.
        val categories =
            AppPref.instance.sharedPreferences.getString("SAVE_SENTENCE_LIST", "")
        if (categories!!.isEmpty()) {
            // The animation restarts on each call while the list is empty, which includes every
            // resume.
            binding.emptyStateLayout.visibility = View.VISIBLE
            val bgAnimation = AnimationUtils.loadAnimation(this, R.anim.empty_state_animation)
            binding.emptyStateView.startAnimation(bgAnimation)
        } else {
            binding.emptyStateLayout.visibility = View.GONE
        }
    }
}
