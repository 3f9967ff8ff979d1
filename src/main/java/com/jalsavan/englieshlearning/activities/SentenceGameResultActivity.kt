/*
 * Shows the outcome of a finished sentence game and records it in the stored category data. On
 * creation it reads the category, level number and standalone flag from the intent and fills the
 * toolbar. loadResult then parses the answered sentences, lists them and counts the score. Unless
 * the screen is standalone, the score is written into the matching level of the JSON kept under
 * JSONDATA, a step that also sets isLastLevel. The next-level button then closes the screen, backs
 * out, or returns RESULT_OK with the following level number to the caller.
 */
package com.jalsavan.englieshlearning.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import com.jalsavan.englieshlearning.datalayers.models.SentenceModel
import app.binding.FragmentHomeBinding
import app.helpers.ActivityUtils
import app.helpers.IntentKeys
import res.DrawableRes
import res.IdRes
import res.StringRes
import adapters.SentenceResultAdapter
import interfaces.ActivityCallbacks
import java.util.ArrayList

class SentenceGameResultActivity : BaseActivity<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    ActivityCallbacks, View.OnClickListener {
    override fun getCallbacks(): ActivityCallbacks {
        return this
    }

    private var categoryName = ""
    private var levelNumber = 0
    /**
     * Set only by saveLevelProgress when the played level is the category's last, so it must be
     * read after showScore has run.
     */
    private var isLastLevel = false
    /**
     * True when the intent marks this result as opened on its own; such results are displayed but
     * never saved.
     */
    private var isStandalone = false
    /**
     * Set in loadResult from the replay extra after the score is saved, so it only steers the
     * next-level button, not what gets stored.
     */
    private var isReplay = false
    private var isBackHandled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(binding.footer.toolbarContainer)
        init()
    }

    private fun init() {
        ActivityUtils.loadBanner(this, binding.header.container)
        ActivityUtils.loadInterstitial(this)
        categoryName = intent.getStringExtra(IntentKeys.categoryKey()).toString()
        // Falls back to level 1 when no level number was passed.
        levelNumber = intent.getIntExtra(IntentKeys.levelKey(), 1)
        isStandalone = intent.getBooleanExtra(IntentKeys.savedListResultKey(), false)
        setUpToolbar()
        setUpListeners()
        loadResult()
    }

    /**
     * Starts the main screen in a cleared task, so this screen and everything beneath it are
     * dropped from the back stack.
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        ActivityUtils.showInterstitial(this)
    }

    /**
     * Standalone results just close, replays and the last level go through onBackPressed, and any
     * other level hands levelNumber + 1 back to the caller, so finishing level 3 returns 4.
     */
    private fun finishWithResult() {
        if (isStandalone) {
            finish()
            return
        }

        if (isReplay) {
            onBackPressed()
            return
        }

        if (isLastLevel) {
            onBackPressed()
            return
        }

        val returnIntent = Intent()
        returnIntent.putExtra(IntentKeys.levelKey(), levelNumber + 1)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        ActivityUtils.showInterstitial(this)
    }

    private fun setUpToolbar() {
        binding.footer.startIcon.visibility = View.INVISIBLE
        binding.footer.toolbarTitle.gravity = Gravity.CENTER
        binding.footer.toolbarTitle.text = intent.getStringExtra("title")
        binding.footer.backIcon.visibility = View.VISIBLE
        binding.footer.backIcon.setImageResource(DrawableRes.backArrow)
        binding.footer.endIcon.visibility = View.INVISIBLE
    }

    private fun setUpListeners() {
        binding.footer.backIcon.setOnClickListener(this)
        binding.home.setOnClickListener(this)
        binding.nextLevel.setOnClickListener(this)
    }

    /**
     * Counts entries whose isCorrect is set and treats the rest as wrong, so 10 sentences with 7
     * correct show 7 and 3.
     */
    private fun showScore(sentence: ArrayList<SentenceModel>) {
        var correctCount = 0
        for (ans in sentence) {
            if (ans.isCorrect) correctCount++
        }

        binding.correctText.text = correctCount.toString()
        binding.wrongText.text = (sentence.size - correctCount).toString()

        // Standalone results are only displayed and never change stored progress.
        if (!isStandalone) {
            saveLevelProgress(correctCount, sentence.size - correctCount)
        }
    }

    private fun loadResult() {
        if (isStandalone) {
            binding.firstRow.visibility = View.GONE
        } else {
            binding.firstRow.visibility = View.VISIBLE
        }
        // The timer text must be on timeText before showScore runs, because saveLevelProgress
        // reads it back from there into level.timer.
        binding.timeText.text = intent.getStringExtra(IntentKeys.timeKey())
        val json = intent.getStringExtra(IntentKeys.sentencesKey())
        // The same parsed list feeds both the result adapter and the score count.
        val sentence = Gson().fromJson<ArrayList<SentenceModel>>(json, SentenceListTypeToken().type)
        binding.list.adapter = SentenceResultAdapter(this, sentence)
        showScore(sentence)
        // This check must follow showScore, since isLastLevel is only set while the score is being
        // saved.
        if (intent.getBooleanExtra(IntentKeys.replayKey(), false)) {
            isReplay = true
            binding.nextLevelText.text = getString(StringRes.finish)
        } else {
            if (isLastLevel) {
                binding.nextLevelText.text = getString(StringRes.finish)
            }
        }
    }

    // Stores the score of the played level, unlocks the next one and saves the categories back
    private fun saveLevelProgress(correctAnswer: Int, wrongAnswer: Int) {
        // Reads the whole stored category list, changes only the entry whose category name
        // matches, and writes the full list back under the same key.
        val pref = AppPref.instance
        val jsonData = pref.sharedPreferences.getString("JSONDATA", "") as String
        val arrayList = Gson().fromJson<ArrayList<CategoryModel>>(
            jsonData,
            CategoryListTypeToken().type
        )
        for (category in arrayList) {
            if (categoryName == category.category) {
                if (category.levels.isNotEmpty()) {
                    for ((index, level) in category.levels.withIndex()) {
                        // Every level whose number equals levelNumber gets the score and the time
                        // from timeText, and is marked completed and no longer current.
                        if (level.level == levelNumber) {
                            level.correct = correctAnswer
                            level.incorrect = wrongAnswer
                            level.timer = binding.timeText.text.toString()
                            level.isCompleted = true
                            level.isCurrent = false
                        }
                    }
                }
                // A replay only refreshes the scores; the completion count and the current level
                // stay as they were.
                if (!intent.getBooleanExtra(IntentKeys.replayKey(), false)) {
                    category.totalLevelCompleted = levelNumber
                    if (levelNumber == category.levels.size) {
                        isLastLevel = true
                    }
                    // Level numbers act as one-based positions, so index levelNumber is the level
                    // after the one played: with 5 levels, finishing level 3 makes levels[3], the
                    // fourth, current, while finishing level 5 sets isLastLevel and clears
                    // levels[4].
                    if (levelNumber < category.levels.size) {
                        category.levels[levelNumber].isCurrent = true
                    } else {
                        category.levels[levelNumber - 1].isCurrent = false
                    }
                }
            }
        }
        pref.setValue("JSONDATA", Gson().toJson(arrayList))
    }

    /**
     * Outside standalone mode it shows an interstitial and goes back; a standalone result first
     * opens the main screen and finishes, then runs the default back handling.
     */
    override fun onBackPressed() {
        if (!isStandalone) {
            ActivityUtils.showInterstitial(this)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            if (!isBackHandled) ActivityUtils.showInterstitial(this)
        }
        super.onBackPressed()
    }

    override fun onComplete() {
    }

    /**
     * Routes the toolbar back, home and next-level taps by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes.back -> onBackPressed()
            IdRes.home -> openMainActivity()
            IdRes.nextLevel -> finishWithResult()
        }
    }
}
