/*
 * Lists the levels of one category and launches the sentence game for a chosen level. Levels come
 * from the category JSON stored under JSONDATA and are kept in the levels field, which both the
 * adapter and the selection handler read by index. After each game returns, the list and progress
 * bar are reloaded so newly saved progress appears. The result code also decides whether leaving
 * this screen shows an interstitial or returns RESULT_OK to its own caller.
 */
package com.jalsavan.englieshlearning.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import com.jalsavan.englieshlearning.datalayers.models.LevelModel
import app.binding.ActivityLoadingBinding
import app.helpers.ActivityUtils
import app.helpers.IntentKeys
import res.DrawableRes
import res.IdRes
import adapters.LevelAdapter
import interfaces.ActivityCallbacks
import listeners.LevelSelectListener
import java.util.ArrayList

class SentenceLevelActivity : BaseActivity<ActivityLoadingBinding>(ActivityLoadingBinding::inflate),
    ActivityCallbacks, View.OnClickListener, LevelSelectListener {
    override fun getCallbacks(): ActivityCallbacks {
        return this
    }

    private var categoryName = ""
    private lateinit var levelAdapter: LevelAdapter
    /**
     * Recomputed on every game result: true unless the game returned RESULT_OK, in which case back
     * returns a result without an ad.
     */
    private var isNormalExit = true
    private val levels = ArrayList<LevelModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(binding.footer.toolbarContainer)
        init()
    }

    private fun init() {
        ActivityUtils.loadBanner(this, binding.header.container)
        ActivityUtils.loadInterstitial(this)
        categoryName = intent.getStringExtra(IntentKeys.categoryKey()).toString()
        setUpToolbar()
        setUpListeners()
        setUpAdapter()
    }

    private fun setUpToolbar() {
        binding.footer.startIcon.visibility = View.INVISIBLE
        binding.footer.toolbarTitle.text = categoryName
        binding.footer.backIcon.visibility = View.VISIBLE
        binding.footer.backIcon.setImageResource(DrawableRes.backArrow)
        binding.footer.endIcon.visibility = View.INVISIBLE
    }

    private fun setUpListeners() {
        binding.footer.backIcon.setOnClickListener(this)
    }

    private fun setUpAdapter() {
        levelAdapter = LevelAdapter(this, this)
        binding.list.adapter = levelAdapter
        loadLevels()
    }

    private fun loadLevels() {
        val pref = AppPref.instance
        val jsonData = pref.sharedPreferences.getString("JSONDATA", "") as String
        val arrayList = Gson().fromJson<ArrayList<CategoryModel>>(
            jsonData,
            SentenceLevelCategoryListTypeToken().type
        )
        // Cleared before refilling so repeated reloads after each game do not duplicate levels.
        levels.clear()
        for (category in arrayList) {
            if (category.category == categoryName) {
                levels.addAll(category.levels)
                // One division per level and a value of completed levels plus one, so with 2 of 5
                // done the bar shows 3 of 5.
                binding.progress.divisionPoints = levels.size
                binding.progress.progress = category.totalLevelCompleted + 1
                binding.progress.invalidate()
            }
        }
        levelAdapter.updateLevels(levels)
    }

    /**
     * A normal exit shows an interstitial before going back; after a game returned RESULT_OK, this
     * screen instead passes RESULT_OK on to its caller and finishes with no ad.
     */
    override fun onBackPressed() {
        if (isNormalExit) {
            ActivityUtils.showInterstitial(this)
            super.onBackPressed()
        } else {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onComplete() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes.back -> onBackPressed()
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val gameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            AppOpenAdManager.setLaunchedForResult(false)
            isNormalExit = result.resultCode != RESULT_OK
            loadLevels()
        }

    /**
     * Completed levels open as replays and the current level as a normal play; a level that is
     * neither is locked, and the tap is ignored.
     */
    override fun onLevelSelected(level: Int, index: Int) {
        val intent = Intent(this, SentenceGameActivity::class.java)
        intent.putExtra(IntentKeys.levelKey(), level)
        intent.putExtra(IntentKeys.categoryKey(), categoryName)
        if (levels[index].isCompleted) {
            intent.putExtra(IntentKeys.replayKey(), true)
            gameLauncher.launch(intent)
        } else if (levels[index].isCurrent) {
            intent.putExtra(IntentKeys.replayKey(), false)
            gameLauncher.launch(intent)
        }
    }
}
