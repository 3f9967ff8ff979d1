/*
 * Runs a ten-question spelling quiz in which each question offers four spellings and the player
 * taps one. A word pool is read from shared preferences, or from the bundled word list when fewer
 * than 20 stored words remain, and questions are taken from the front of that pool. Each tap
 * records the answer, scores it and moves on after a short option flash; after the tenth answer
 * the used words are removed from the stored pool and the results screen opens. That screen's
 * result either starts a new round or closes the quiz, and a chronometer tracks total time across
 * pauses.
 */
package com.jalsavan.englieshlearning.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.datalayers.models.DataModel
import com.jalsavan.englieshlearning.datalayers.models.SpellingModel
import helpers.readWordsJson
import app.binding.ItemStatsBinding
import interfaces.ActivityCallbacks
import app.helpers.ActivityUtils
import app.helpers.DialogHelper
import app.helpers.IntentKeys
import java.util.Collections

class SpellingTestActivity : BaseActivity<ItemStatsBinding>(ItemStatsBinding::inflate), ActivityCallbacks, View.OnClickListener {

    /**
     * Set once the last answer is scored, so taps on options are ignored until a new round resets
     * it.
     */
    private var finished: Boolean = false
    private var currentIndex: Int = 0
    private var timerRunning : Boolean = false
    /**
     * Milliseconds already counted while the timer is stopped; startTimer adds it back so pauses
     * do not reset the clock.
     */
    private var elapsedTime : Long = 0
    private var wasPaused : Boolean = false
    private val questions = ArrayList<SpellingModel>()
    private val allWords = ArrayList<SpellingModel>()
    /**
     * Cleared only when the results screen returns without RESULT_OK, so leaving then skips the
     * exit dialog.
     */
    private var exitConfirmRequired = true
    private var showInterstitial = true
    private var selectedAnswer = ""
    private var questionCount = 10

    private var resultLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResultReceived(it)
    }


    /**
     * Stores the tapped option's text both on the current question and in selectedAnswer, which
     * checkAnswerAndAdvance compares with the correct word; an id outside the four options changes
     * neither value but still scores and advances.
     */
    private fun saveAnswer(id : Int?){
        if(!finished){
            when(id){
                R.id.tvOption1 -> {
                    questions[currentIndex].yourAnswer = binding.tvOption1.text.toString()
                    selectedAnswer = binding.tvOption1.text.toString()
                }
                R.id.tvOption2 -> {
                    questions[currentIndex].yourAnswer = binding.tvOption2.text.toString()
                    selectedAnswer = binding.tvOption2.text.toString()
                }
                R.id.tvOption3 -> {
                    questions[currentIndex].yourAnswer = binding.tvOption3.text.toString()
                    selectedAnswer = binding.tvOption3.text.toString()
                }
                R.id.tvOption4 -> {
                    questions[currentIndex].yourAnswer = binding.tvOption4.text.toString()
                    selectedAnswer = binding.tvOption4.text.toString()
                }
            }
            checkAnswerAndAdvance()
        }
    }

    private fun registerClickListeners() {
        binding.footer.backButton.setOnClickListener(this)
        binding.footer.hintButton.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)
        binding.tvOption1.setOnClickListener(this)
        binding.tvOption2.setOnClickListener(this)
        binding.tvOption3.setOnClickListener(this)
        binding.tvOption4.setOnClickListener(this)
    }

    private fun resetTimer(){
        binding.timer.base = SystemClock.elapsedRealtime()
        elapsedTime = 0L
    }

    private fun animateOptions() {
        flashView(binding.tvOption1)
        flashView(binding.tvOption2)
        flashView(binding.tvOption3)
        flashView(binding.tvOption4)
    }

    // Fades the view out and back in, keeping it disabled until the animation ends
    private fun flashView(view: View) {
        // Disabling stops a second tap on the same option from scoring the next question before it
        // is shown.
        view.isEnabled = false
        val anim1 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        anim1.duration = 250
        val anim2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        anim2.duration = 250
        val animatorSet = AnimatorSet()
        // after() makes anim1 start once anim2 ends, so the total run is 500 ms.
        animatorSet.play(anim1).after(anim2)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse : Boolean) {
                super.onAnimationEnd(animation)
                view.isEnabled = true
            }
        })
        animatorSet.start()
    }

    private fun updateHeader(){
        // currentIndex is zero-based, so the first question shows as "1/10".
        val text = "${(currentIndex + 1)}/$questionCount"
        binding.footer.progressText.text = text
        binding.footer.titleText.text = getString(R.string.spelling)
        // Hidden because hints are not used in this quiz.
        binding.footer.hintButton.visibility = View.INVISIBLE
    }

    private fun showQuestion(){
        binding.footer.progressView.maxProgress = questionCount
        startTimer()
        val text = "${(currentIndex + 1)}/$questionCount"
        binding.footer.progressText.text = text
        // The shuffle works in place on the model's own list, so the stored option order changes
        // too; at least four options are needed or the indexing below fails.
        val options = questions[currentIndex].options
        Collections.shuffle(options)
        binding.tvOption1.text = options[0]
        binding.tvOption2.text = options[1]
        binding.tvOption3.text = options[2]
        binding.tvOption4.text = options[3]
    }

    private fun startTimer(){
        if(!timerRunning){
            // Moving base back by elapsedTime resumes the count: with 5000 ms stored, the
            // chronometer restarts at 0:05.
            binding.timer.base = SystemClock.elapsedRealtime() - elapsedTime
            binding.timer.start()
            timerRunning = true
        }
    }

    private fun stopTimer(){
        if(timerRunning){
            // Saves the time shown so far so a later startTimer can continue from it.
            elapsedTime = SystemClock.elapsedRealtime() - binding.timer.base
            binding.timer.stop()
            timerRunning = false
        }
    }

    private fun init(){
        ActivityUtils.loadBanner(this, binding.header.container)
        ActivityUtils.loadInterstitial(this)
        updateHeader()
        registerClickListeners()
        // The bar starts at one because the first question is already in view.
        binding.footer.progressView.fillProgress = 1
        loadSpellingData()
    }

    private fun loadSpellingData(){
        val words = AppPref.instance.sharedPreferences.getString("SPELLING_DATA","") as String
        val listType = object : TypeToken<ArrayList<SpellingModel>>() {}.type
        // The stored JSON is the pool left after earlier rounds.
        var spellingList = Gson().fromJson<Any?>(words,listType) as ArrayList<SpellingModel>
        // With fewer than 20 words left, the pool starts again from the whole word list
        if(spellingList.size < 20){
            spellingList = Gson().fromJson(readWordsJson(this), DataModel::class.java).words
        }
        allWords.clear()
        Collections.shuffle(spellingList)
        Collections.shuffle(spellingList)
        allWords.addAll(spellingList)
        // sortBy is stable, so words of the same level keep their shuffled order while lower
        // levels move to the front.
        allWords.sortBy { it.level.toInt() }
        pickQuestions()

    }

    private fun clearCurrentAnswer(){
        // Clears the stored answer, then scores the question against the current selectedAnswer
        // and moves on like a normal answer.
        questions[currentIndex].isAnswered = false
        questions[currentIndex].yourAnswer = ""
        checkAnswerAndAdvance()
    }


    private fun pickQuestions(){
        questions.clear()
        // take returns at most questionCount words, so a pool shorter than ten would leave the
        // numbering loop below indexing past the end.
        val newQuestionPick = allWords.take(questionCount)
        for(words in newQuestionPick){
            questions.add(words)
        }
        for(i in 0 until questionCount){
            questions[i].num = i + 1
        }
        showQuestion()
    }

    private fun onResultReceived(result: ActivityResult) {
        // Steps for the next round must run in this order: state is reset before new questions are
        // picked, and resetTimer runs after showQuestion has restarted the timer so the new round
        // counts from zero.
        AppOpenAdManager.setLaunchedForResult(false)
        if (result.resultCode == Activity.RESULT_OK) {
            showInterstitial = false
            finished = false
            currentIndex = 0
            selectedAnswer =   ""
            // A pool under 20 words is reloaded, which refills from the bundled list.
            if(allWords.size < 20){
                loadSpellingData()
            } else {
                pickQuestions()
            }
            resetTimer()
            binding.footer.progressView.fillProgress = 1
        } else {
            exitConfirmRequired = false
            showInterstitial = false
            onBackPressed()
        }
    }




    private fun checkAnswerAndAdvance(){
        // Scoring is an exact string match, so case or spacing differences count as wrong.
        questions[currentIndex].isCorrect = questions[currentIndex].word == selectedAnswer
        // Indexes 0 to 8 advance, so the answer at index 9 ends the round.
        if(currentIndex < 9){
            currentIndex += 1
            // The next options are written 250 ms later, halfway through the flash when they are
            // faded out.
            Handler(Looper.getMainLooper()).postDelayed({
                showQuestion()
            }, 250)
            binding.footer.progressView.fillProgress = currentIndex + 1
            animateOptions()
        } else {
            finished = true
            stopTimer()
            // Drop the words used in this round so later rounds pick new ones
            allWords.removeAll(questions.toSet())
            AppPref.instance.setValue("SPELLING_DATA",Gson().toJson(allWords))
            val intent = Intent(this,SpellingResultActivity::class.java)
            intent.putExtra(IntentKeys.questionsKey(),Gson().toJson(questions))
            // The chronometer's displayed text is passed, not the elapsed milliseconds.
            intent.putExtra(IntentKeys.timeKey(),binding.timer.text)
            resultLauncher.launch(intent)
        }

    }

    override fun getCallbacks(): ActivityCallbacks {
        return this
    }

    override fun onBackPressed() {
        if(exitConfirmRequired){
            // On confirmation an interstitial may be shown before the normal back handling closes
            // the screen.
            DialogHelper.showExitDialog(this){
                if(showInterstitial){
                    ActivityUtils.showInterstitial(this)
                }
                super.onBackPressed()
            }
        } else {
            // Reached after the results screen was cancelled, leaving without a dialog.
            finish()
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            // Each option goes to saveAnswer; back_question clears the current answer instead.
            R.id.back_button -> {
                onBackPressed()
                return
            }
            R.id.tvOption1,
            R.id.tvOption2,
            R.id.tvOption3,
            R.id.tvOption4 -> {
                saveAnswer(view?.id)
                return
            }
            R.id.back_question -> {
                clearCurrentAnswer()
            }
        }
    }

    override fun onComplete() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(binding.footer.toolbar)
        init()
    }

    override fun onPause() {
        super.onPause()
        // Marks the pause so onResume restarts only a timer that onPause stopped.
        wasPaused = true
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // On first launch wasPaused is false, so the timer started by showQuestion is left as is.
        if(wasPaused){
            startTimer()
            wasPaused = false
        }
    }
}
