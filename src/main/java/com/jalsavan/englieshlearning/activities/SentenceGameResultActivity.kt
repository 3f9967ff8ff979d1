package com.jalsavan.englieshlearning.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.jalsavan.englieshlearning.databinding.ActivitySentenceGameResultBinding
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import com.jalsavan.englieshlearning.datalayers.models.SentenceModel
import app.helpers.ActivityUtils
import app.helpers.IntentKeys
import resources.DrawableRes
import resources.IdRes
import resources.StringRes
import adapters.SentenceResultAdapter
import listeners.ActivityCallbacks
import java.util.ArrayList

/**
 * Shows the outcome of one sentence-game level: correct and wrong counts, the timer text and
 * per-sentence results. Outside standalone mode it also saves progress into the stored "JSONDATA"
 * categories.
 */
class SentenceGameResultActivity : BaseActivity<ActivitySentenceGameResultBinding>(ActivitySentenceGameResultBinding::inflate),
    ActivityCallbacks, View.OnClickListener {
    override fun getCallbacks(): ActivityCallbacks {
        return this
    }

    private var categoryName = ""
    private var levelNumber = 0
    private var isLastLevel = false
    private var isStandalone = false
    private var isReplay = false
    private var isBackHandled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(mBinding.footer.toolbarContainer)
        init()
    }

    private fun init() {
        ActivityUtils.attachToContainer(this, mBinding.header.container)
        ActivityUtils.prepare(this)
        // A missing extra becomes the text "null" through toString(), and that text matches no
        // stored category.
        categoryName = intent.getStringExtra(IntentKeys.categoryKey()).toString()
        levelNumber = intent.getIntExtra(IntentKeys.levelKey(), 1)
        isStandalone = intent.getBooleanExtra(IntentKeys.standaloneKey(), false)
        setUpToolbar()
        setUpListeners()
        loadResult()
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        ActivityUtils.applyTransition(this)
    }

    /**
     * Order matters. Standalone, replay and last-level games leave without a result. Only a normal
     * level completion returns RESULT_OK with the next level number.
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
        // For example, finishing level 3 sends back 4.
        returnIntent.putExtra(IntentKeys.levelKey(), levelNumber + 1)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        ActivityUtils.applyTransition(this)
    }

    private fun setUpToolbar() {
        mBinding.footer.startIcon.visibility = View.INVISIBLE
        mBinding.footer.toolbarTitle.gravity = Gravity.CENTER
        mBinding.footer.toolbarTitle.text = intent.getStringExtra("title")
        mBinding.footer.backIcon.visibility = View.VISIBLE
        mBinding.footer.backIcon.setImageResource(DrawableRes.backArrow)
        mBinding.footer.endIcon.visibility = View.INVISIBLE
    }

    private fun setUpListeners() {
        mBinding.footer.backIcon.setOnClickListener(this)
        mBinding.icon.setOnClickListener(this)
        mBinding.secondRow.setOnClickListener(this)
    }

    /**
     * Wrong equals total minus correct. For example, 10 sentences with 7 correct show 7 and 3. An
     * empty list shows 0 and 0.
     */
    private fun showScore(sentence: ArrayList<SentenceModel>) {
        var correctCount = 0
        for (ans in sentence) {
            if (ans.isCorrect()) correctCount++
        }

        mBinding.labelOne.text = correctCount.toString()
        mBinding.labelTwo.text = (sentence.size - correctCount).toString()

        if (!isStandalone) {
            saveLevelProgress(correctCount, sentence.size - correctCount)
        }
    }

    private fun loadResult() {
        if (isStandalone) {
            mBinding.firstRow.visibility = View.GONE
        } else {
            mBinding.firstRow.visibility = View.VISIBLE
        }
        // The timer text must be on the title before showScore runs, because saveLevelProgress
        // reads it back from the title into level.timer.
        mBinding.title.text = intent.getStringExtra(IntentKeys.timerKey())
        val json = intent.getStringExtra(IntentKeys.sentencesKey())
        val sentence = Gson().fromJson<ArrayList<SentenceModel>>(json, SentenceListTypeToken().type)
        mBinding.list.adapter = SentenceResultAdapter(this, sentence)
        // Must run before the isLastLevel check below, because saveLevelProgress is what sets
        // isLastLevel.
        showScore(sentence)
        if (intent.getBooleanExtra(IntentKeys.replayKey(), false)) {
            isReplay = true
            mBinding.labelThree.text = getString(StringRes.finish)
        } else {
            if (isLastLevel) {
                mBinding.labelThree.text = getString(StringRes.finish)
            }
        }
    }

    // Stores the score of the played level, unlocks the next one and saves the categories back
    private fun saveLevelProgress(correctAnswer: Int, wrongAnswer: Int) {
        val pref = AppPref.getInstance()
        val jsonData = pref.sharedPreferences.getString("JSONDATA", "") as String
        val arrayList = Gson().fromJson<ArrayList<CategoryModel>>(
            jsonData,
            CategoryListTypeToken().type
        )
        for (category in arrayList) {
            if (categoryName == category.category) {
                if (category.levels.isNotEmpty()) {
                    for ((index, level) in category.levels.withIndex()) {
                        if (level.level == levelNumber) {
                            level.correct = correctAnswer
                            level.incorrect = wrongAnswer
                            level.timer = mBinding.title.getText().toString()
                            level.isCompleted = true
                            level.isCurrent = false
                        }
                    }
                }
                // A replay only overwrites the level's score and timer. The completed total and
                // the current-level marker stay unchanged.
                if (!intent.getBooleanExtra(IntentKeys.replayKey(), false)) {
                    category.setTotalLevelCompleted(levelNumber)
                    if (levelNumber == category.levels.size) {
                        isLastLevel = true
                    }
                    // Levels are stored from index 0 while level numbers start at 1, so
                    // levels[levelNumber] is the next level. For example, finishing level 3 of 5
                    // marks index 3, which is level 4, as current.
                    if (levelNumber < category.levels.size) {
                        category.levels[levelNumber].isCurrent = true
                    } else {
                        category.levels[levelNumber - 1].isCurrent = false
                    }
                }
            }
        }
        // The whole list is written back, with categories other than the played one unchanged.
        pref.setValue("JSONDATA", Gson().toJson(arrayList))
    }

    /**
     * In standalone mode MainActivity is started before this screen closes. Otherwise only the
     * transition is applied before the default back handling.
     */
    override fun onBackPressed() {
        if (!isStandalone) {
            ActivityUtils.applyTransition(this)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            if (!isBackHandled) ActivityUtils.applyTransition(this)
        }
        super.onBackPressed()
    }

    override fun onComplete() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes.back -> onBackPressed()
            IdRes.home -> openMainActivity()
            IdRes.nextLevel -> finishWithResult()
        }
    }
}
