/*
 * Shows the outcome of a spelling round passed in through the intent: a time string, and a JSON
 * list of SpellingModel answers. The list is parsed with Gson, shown through SpellingResultAdapter
 * and counted into correct and wrong totals. A banner and an interstitial are loaded on start, and
 * leaving by back shows the interstitial. The done button also shows it before finishing with
 * RESULT_OK, so the caller can tell completion from a back press, which leaves the default
 * canceled result.
 */
package com.jalsavan.englieshlearning.activities

import adapters.SpellingResultAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.datalayers.models.SpellingModel
import app.binding.FragmentListBinding
import app.helpers.ActivityUtils
import app.helpers.IntentKeys
import interfaces.ActivityCallbacks

class SpellingResultActivity :
    BaseActivity<FragmentListBinding>(FragmentListBinding::inflate),
    ActivityCallbacks, View.OnClickListener {

    private fun init() {
        ActivityUtils.loadBanner(this, binding.header.container)
        ActivityUtils.loadInterstitial(this)
        setUpToolbar()
        setClickListeners()
        loadSpellingResults()
    }

    private fun setClickListeners() {
        binding.footer.backIcon.setOnClickListener(this)
        binding.secondaryBackButton.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
    }

    /**
     * The returned Intent carries no extras; only the RESULT_OK code tells the caller that the
     * user pressed done.
     */
    private fun finishWithResult() {
        ActivityUtils.showInterstitial(this)
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun setUpToolbar() {
        // INVISIBLE rather than GONE keeps the side icons' space, so the centred title stays in
        // the middle of the bar.
        binding.footer.startIcon.visibility = View.INVISIBLE
        binding.footer.toolbarTitle.gravity = Gravity.CENTER
        binding.footer.toolbarTitle.text = getString(R.string.spellingResultsTitle)
        binding.footer.backIcon.visibility = View.VISIBLE
        binding.footer.backIcon.setImageResource(R.drawable.back_icon)
        binding.footer.endIcon.visibility = View.INVISIBLE
    }

    /**
     * Counts isCorrect answers and takes the rest as wrong; for 10 answers with 7 correct it shows
     * 7 and 3, and an empty list shows 0 and 0.
     */
    private fun updateScoreCounts(list: ArrayList<SpellingModel>) {
        var correctCount = 0
        for (answer in list) {
            if (answer.isCorrect) correctCount++
        }
        val incorrectCount = list.size - correctCount
        binding.correctText.text = "$correctCount"
        binding.wrongText.text = "$incorrectCount"
    }

    private fun loadSpellingResults() {
        binding.timeText.text = intent.getStringExtra(IntentKeys.timeKey())
        val resultsJson = intent.getStringExtra(IntentKeys.questionsKey())

        // The TypeToken carries the generic ArrayList<SpellingModel> type to Gson; the questions
        // extra must be present, since a null string makes fromJson return null and the cast to a
        // non-null list then throws.
        val fullList = Gson().fromJson<Any>(
            resultsJson,
            object : TypeToken<ArrayList<SpellingModel>>() {}.type
        ) as ArrayList<SpellingModel>

        // The same parsed list feeds both the adapter and the counts, so the totals match the rows
        // shown.
        binding.list.adapter = SpellingResultAdapter(
            this, fullList
        )

        updateScoreCounts(fullList)
    }

    override fun getCallbacks(): ActivityCallbacks = this

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backButton, R.id.secondaryBackButton -> onBackPressed()
            R.id.doneButton -> finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(binding.footer.toolbarContainer)
        init()
    }

    override fun onBackPressed() {
        ActivityUtils.showInterstitial(this)
        super.onBackPressed()
    }

    override fun onComplete() {}
}
