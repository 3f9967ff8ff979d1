/*
 * Runs a sentence-rebuilding game: each round deals the lowercased, shuffled words of one sentence
 * as tags, and tapping a tag flies that word into the answer text. Sentences come either from a
 * JSON list kept in shared preferences or from a category-and-level asset file, capped at
 * sentenceCount. Submit and skip advance currentIndex, and after the last sentence the timer stops
 * and the scored list goes to a result screen. That screen's reply either resets the game at a new
 * level or closes it. The animating flag locks input while a word is in flight, and onPause and
 * onResume bank and resume the chronometer.
 */
package com.jalsavan.englieshlearning.activities

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.jalsavan.englieshlearning.datalayers.models.SentenceModel
import com.jalsavan.englieshlearning.tagview.TagView
import app.binding.ItemLessonBinding
import app.helpers.ActivityUtils
import app.helpers.DialogHelper
import app.helpers.IntentKeys
import interfaces.ActivityCallbacks
import res.ColorIds
import res.DrawableRes
import res.IdRes

/**
 * Acts as its own ActivityCallbacks and as the single click listener for the footer, submit, skip
 * and clear buttons.
 */
class SentenceGameActivity : BaseActivity<ItemLessonBinding>(ItemLessonBinding::inflate),
    ActivityCallbacks, View.OnClickListener {

    override fun getCallbacks(): ActivityCallbacks = this

    override fun onComplete() {
        // Nothing to do
    }

    /**
     * Set only in onPause, so onResume restarts the timer after a real pause but not on the first
     * resume after onCreate, which already started it.
     */
    private var paused = false
    /**
     * True from the start of a word's flight until it ends or is cancelled. While it is set, tag
     * taps, submit, skip and clear do nothing, so the answer text cannot change under the
     * animation.
     */
    private var animating = false

    /**
     * Chooses the preference-stored list over a category asset file. It also changes the progress
     * labels, the result extras and the back-press path.
     */
    private var useSavedList = false
    private var currentIndex = 0
    private var level = 0

    private var timerRunning = false
    /**
     * Milliseconds banked by stopTimer. startTimer moves the chronometer base back by this amount
     * so the count continues; 30000 banked resumes the display at 0:30.
     */
    private var elapsedTime = 0L

    private val sentences = arrayListOf<SentenceModel>()
    /**
     * Words still offered as tags. It shrinks by one per tap and is refilled from wordBank on
     * clear.
     */
    private val visibleTags = arrayListOf<String>()

    /**
     * Sentences per game. Loading takes at most this many lines, and goToNextSentence ends the
     * game after index sentenceCount - 1.
     */
    private var sentenceCount = 10
    private var category = ""
    private var showExitDialog = true
    /**
     * Cleared once the result screen has replied, so a later confirmed back press takes the plain
     * super.onBackPressed path.
     */
    private var directExit = true

    // Shuffled words of the current sentence
    private val wordBank = arrayListOf<String>()

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity is started.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }


    /**
     * startX and startY are relative to the tag container, so the container's own position is
     * added to place the flying label in parent coordinates. The word is appended only when the
     * 500 ms flight ends.
     */
    private fun animateWordToAnswer(
        startX: Float,
        startY: Float,
        word: String,
    ) {

        animating = true

        binding.flyingWord.apply {
            visibility = View.VISIBLE
            text = word
            // Start from the tapped tag's position
            x = binding.tags.x + startX
            y = binding.tags.y + startY

            animate()
                // Fly to the end of the answer text
                .x(binding.answerText.x + binding.answerText.width)
                .y(binding.answerText.y)

                .setDuration(500)
                .alpha(0f) // fade out
                .setListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) {}
                    // Appends the word, then restores alpha for the next flight and hides the
                    // label. Submit is recoloured now that the answer is non-empty.
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        appendAnswerWord(word)
                        animating = false
                        alpha = 1f
                        visibility = View.GONE
                        updateSubmitColor()
                    }
                    // Only releases the lock, and the word is not appended on this path.
                    override fun onAnimationCancel(animation: android.animation.Animator) {
                        animating = false
                    }
                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                })
                .start()
        }
    }

    private fun appendAnswerWord(word: String) {
        // The first word is stored with a leading space (" go"). The next call's trim drops that
        // space, giving "go home", and checkAnswer trims the final text too.
        val current = binding.answerText.text.trim()
        val next = "$current ${word.trim()}"
        binding.answerText.text = next
    }

    private fun checkAnswer() {
        val userText = binding.answerText.text.toString()
            .lowercase()
            .trim()

        val correctText =
            sentences[currentIndex].sentence
                .lowercase()
                .trim()

        // Both branches mark the sentence answered and store the lowercased answer; only isCorrect
        // differs.
        if (correctText == userText) {
            sentences[currentIndex].let {
                it.isAnswered = true
                it.isCorrect = true
                it.yourAnswer = userText
            }

        } else {
            sentences[currentIndex].let {
                it.isAnswered = true
                it.isCorrect = false
                it.yourAnswer = userText
            }
        }
    }


    // ---------------- BUTTONS ----------------

    private fun updateSubmitColor() {

        val text = binding.answerText.text

        // Text is empty only before the first word lands or after a clear or advance. The colour
        // is only visual, since submitAnswer checks for empty text itself.
        if (text.isEmpty()) {
            // No answer yet

            binding.btnSubmit.bgColor =
                ContextCompat.getColor(this, ColorIds.disabledBackground)

            binding.btnSubmit.setTextColor(
                ContextCompat.getColor(this, ColorIds.disabledText)
            )

        } else {

            // Answer entered

            binding.btnSubmit.bgColor =
                ContextCompat.getColor(this, ColorIds.enabledBackground)

            binding.btnSubmit.setTextColor(
                ContextCompat.getColor(this, ColorIds.enabledText)
            )
        }
    }

    private fun skipSentence() {

        if (!animating) {

            // A skip marks the sentence unanswered and never calls checkAnswer, so isCorrect and
            // yourAnswer keep their previous values.
            sentences[currentIndex].isAnswered = false

            binding.ivClear.setImageResource(
                DrawableRes.clearInactive
            )

            goToNextSentence(skipped = true)
        }
    }


    /**
     * Picks a category and level at random, ignoring the intent. Blank lines and duplicates are
     * dropped before shuffling; a file with 40 lines, 2 of them repeats, yields 38 unique lines,
     * of which 10 are kept.
     */
    private fun loadSentencesFromAssets(): ArrayList<String> {

        val categories = arrayOf(
            "Corporate", "Education", "Entertainment",
            "General", "Sports", "Travel Vocabulary"
        )
        val levels = arrayOf("1", "2", "3", "4", "5")
        val randomCategory = categories.random()
        val randomLevel = levels.random()
        val inputStream = assets.open(
            IntentKeys.assetsFolder() + "/" + randomCategory + "/" + "lvl" + randomLevel
        )

        val fileText = inputStream.bufferedReader().use { it.readText() }.trim()
        inputStream.close()

        return ArrayList(
            fileText.split("\n")
                .filter { it.isNotBlank() }
                .toSet()
                .shuffled()
                .take(sentenceCount)
        )
    }

    private fun loadSentences() {

        // An empty stored value means no list has been saved yet, so one is drawn from assets and
        // stored as a JSON string array. Later games read the same list back in the same order,
        // and num is the 1-based position.
        if (useSavedList) {

            val saved = AppPref.instance.sharedPreferences
                .getString("SAVE_SENTENCE_LIST", "") as String

            if (saved.isEmpty()) {

                val list = loadSentencesFromAssets()
                list.shuffle()

                AppPref.instance
                    .setValue(
                        "SAVE_SENTENCE_LIST",
                        Gson().toJson(list)
                    )

                list.forEachIndexed { index, s ->
                    sentences.add(
                        SentenceModel(
                            s.trim(),
                            num = index + 1
                        )
                    )
                }

            } else {

                // Reads the preference again and uses the TypeToken to get an ArrayList<String>
                // back from the JSON.
                val list =
                    Gson().fromJson<Any>(
                        AppPref.instance
                            .sharedPreferences
                            .getString("SAVE_SENTENCE_LIST", "") as String,
                        object : com.google.gson.reflect.TypeToken<ArrayList<String>>() {}.type
                    ) as ArrayList<String>

                list.forEachIndexed { index, s ->
                    sentences.add(
                        SentenceModel(
                            s.trim(),
                            num = index + 1
                        )
                    )
                }
            }

        } else {

            // This local category comes from the intent, and the current level field picks the
            // file, so level 3 opens lvl3 in that category. Unlike the random branch, lines here
            // are not filtered for blanks or duplicates.
            val category = intent.getStringExtra(
                IntentKeys.categoryKey()
            )

            val input = assets.open(
                IntentKeys.assetsFolder() + "/" + category + "/" + "lvl" + level
            )

            // Reads a byte array sized by available() and decodes it with the platform default
            // charset.
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()

            val allLines = String(buffer)
                .trim()
                .split("\n")

            allLines.shuffled()
                .take(sentenceCount)
                .forEachIndexed { index, s ->
                    sentences.add(
                        SentenceModel(
                            s.trim(),
                            num = index + 1
                        )
                    )
                }
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Clears the launched-for-result flag on every outcome before the result code is examined.
        AppOpenAdManager.setLaunchedForResult(false)

        when (result.resultCode) {
            // RESULT_OK carries the next level (default 1) and restarts the game in place. Any
            // other code closes the activity without the exit dialog.
            RESULT_OK -> {
                level = result.data?.getIntExtra(IntentKeys.levelKey(), 1)!!
                resetGame()
                directExit = false
            }

            else -> {
                showExitDialog = false
                directExit = false
                onBackPressed()
            }
        }
    }

    // ---------------- GAME RESET ----------------

    private fun resetGame() {

        // Lists are cleared and the index zeroed before loadSentences appends; otherwise the new
        // sentences would follow the old ones. The labels pick up the new level.
        sentences.clear()
        visibleTags.clear()

        currentIndex = 0

        updateProgressLabels()
        loadSentences()
        setupTagListener()
        // Zeroes the banked time so the next startTimer counts from zero. The chronometer itself
        // was stopped when the game ended.
        resetTimer()
    }

    // ---------------- SUBMIT ----------------

    private fun submitAnswer() {
        if (!animating) {
            val text = binding.answerText.text

            if (text.isNotEmpty()) {
                goToNextSentence()
            }
        }
    }

    private fun goToNextSentence(skipped: Boolean = false) {

        // The answer is checked before the text field is cleared, because checkAnswer reads that
        // text. A skipped sentence is left unanswered.
        binding.tags.selectedCount = 0

        if (!skipped) checkAnswer()

        binding.answerText.setText("")

        // With sentenceCount 10, indexes 0 to 8 advance and index 9 ends the game. Progress shows
        // currentIndex + 1, so index 4 displays "5/10".
        if (currentIndex < sentenceCount - 1) {

            currentIndex++

            binding.footer.progressView.fillProgress =
                currentIndex + 1

            binding.footer.progressText.text =
                "${currentIndex + 1}/$sentenceCount"

            fillWordBank(false)

            binding.ivClear.setImageResource(
                DrawableRes.clearInactive
            )

        } else {

            // Stopped before launching so the time text passed to the result screen is frozen.
            stopTimer()

            val isSeeAnswer = intent.getBooleanExtra(
                IntentKeys.seeAnswersKey(),
                false
            )

            // Saved-list games send a flag in place of the category. The sentence list, shown
            // time, level, replay flag, title and see-answers flag travel as extras.
            resultLauncher.launch(Intent(this, SentenceGameResultActivity::class.java).apply {
                if (useSavedList) {
                    putExtra(IntentKeys.savedListResultKey(), true)
                } else {
                    putExtra(IntentKeys.categoryKey(), category)
                }
                putExtra(IntentKeys.sentencesKey(), Gson().toJson(sentences))
                putExtra(IntentKeys.timeKey(), binding.timer.text)
                putExtra(IntentKeys.levelKey(), level)
                putExtra(IntentKeys.replayKey(), intent.getBooleanExtra(IntentKeys.replayKey(), false))
                putExtra("title", binding.footer.titleText.text)
                putExtra(IntentKeys.seeAnswersKey(), isSeeAnswer)
            })

        }
        updateSubmitColor()
    }

    // ---------------- BACK DIALOG ----------------

    private fun onBackConfirmed(it: View?) {
        // A true value means the result screen has not replied yet. Category games show an
        // interstitial and return RESULT_OK. Saved-list games either open MainActivity or return
        // RESULT_OK, depending on an intent flag.
        if (directExit) {
            if (!useSavedList) {
                ActivityUtils.showInterstitial(this)
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                if (intent.getBooleanExtra(IntentKeys.openMainKey(), false)) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // showExitDialog is false only after a non-OK result, and then the activity finishes at
        // once with RESULT_OK.
        if (showExitDialog) {
            DialogHelper.showExitDialog(this) { onBackConfirmed(it) }
        } else {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    // ---------------- HINT ----------------

    private fun ignoreClick(view: View?) {

    }

    private fun onHintConfirmed(view: View?) {
        showHintDialog()
    }

    private fun setClickListeners() {
        binding.footer.backButton.setOnClickListener(this)
        binding.footer.hintButton.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.ivBack -> onBackPressed()
            IdRes.ivHint -> DialogHelper.showHintConfirmDialog(this) { onHintConfirmed(it) }
            IdRes.btnSubmit -> submitAnswer()
            IdRes.ivClear -> clearAnswer()
            IdRes.btnSkip -> skipSentence()
        }
    }

    // ---------------- CLEAR ----------------

    private fun clearAnswer() {

        // Restores every word of the current sentence from wordBank without reshuffling, so the
        // tags return in the order first dealt.
        if (!animating) {

            val text = binding.answerText.text

            if (text.isNotEmpty()) {

                binding.answerText.setText("")

                binding.ivClear.setImageResource(
                    DrawableRes.clearInactive
                )

                fillWordBank(true)
            }
            updateSubmitColor()
        }
    }

    // ---------------- TIMER ----------------

    private fun resetTimer() {
        binding.timer.base = SystemClock.elapsedRealtime()
        elapsedTime = 0L
    }

    // ---------------- UI ----------------

    private fun updateProgressLabels() {
        // The level is padded with a literal 0, so Sports at level 3 shows "Sports (Level 03)".
        // Saved-list games hide the title instead.
        if (useSavedList) {
            binding.footer.progressText.text = "1/$sentenceCount"
            binding.footer.titleText.visibility = View.GONE
        } else {
            binding.footer.progressText.text = "1/$sentenceCount"
            binding.footer.titleText.text = "$category (Level 0$level)"
        }
    }

    /**
     * Besides the tap listener, this deals the first sentence's words and sets the progress bar.
     * It must run after loadSentences because fillWordBank reads sentences[currentIndex].
     */
    private fun setupTagListener() {
        updateSubmitColor()
        fillWordBank(false)
        binding.ivClear.setImageResource(
            DrawableRes.clearInactive
        )
        binding.footer.progressView.maxProgress = sentenceCount
        binding.footer.progressView.fillProgress = 1
        binding.tags.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String?) {
                if (!animating) {
                    animateWordToAnswer(
                        binding.tags.getTagView(position).x,
                        binding.tags.getTagView(position).y, text.toString()
                    )
                    // remove takes the first matching entry, so a repeated word such as "the"
                    // keeps its other copy on screen.
                    visibleTags.remove(text)
                    binding.tags.tags.clear()
                    binding.tags.tags = visibleTags
                    binding.ivClear.setImageResource(
                        DrawableRes.clearActive
                    )
                }
            }
        })
    }

    private fun startTimer() {
        if (!timerRunning) {
            // Setting the base back by the banked time makes the chronometer show the accumulated
            // total, not the time since resume.
            binding.timer.base = SystemClock.elapsedRealtime() - elapsedTime
            binding.timer.start()
            timerRunning = true
        }
    }

    private fun stopTimer() {
        if (timerRunning) {
            elapsedTime = SystemClock.elapsedRealtime() - binding.timer.base
            binding.timer.stop()
            timerRunning = false
        }
    }

    // ---------------- WORD BANK ----------------

    private fun fillWordBank(isRestoreTagList: Boolean) {
        if (isRestoreTagList) {
            visibleTags.clear()
            binding.tags.tags.clear()
            visibleTags.addAll(wordBank)
            binding.tags.tags = visibleTags
            return
        }
        wordBank.clear()
        binding.tags.tags.clear()
        visibleTags.clear()

        val words = sentences[currentIndex].sentence.split(" ")

        wordBank.addAll(words.map { it.lowercase() })
        wordBank.shuffle()

        visibleTags.addAll(wordBank)
        binding.tags.tags = visibleTags
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Insets are applied to the footer toolbar before init loads content.
        displayCutOutInsets(binding.footer.toolbar)
        init()
    }

    // ---------------- HINT DIALOG ----------------

    private fun showHintDialog() {
        DialogHelper.showHintDialog(this) { ignoreClick(it) }
    }

    // ---------------- INIT ----------------

    private fun init() {

        ActivityUtils.loadBanner(this, binding.header.container)

        ActivityUtils.loadInterstitial(this)
        // Extras are read before loadSentences, which needs useSavedList and level. A missing
        // category becomes the text "null" through toString.
        category = intent.getStringExtra(IntentKeys.categoryKey()).toString()
        level = intent.getIntExtra(IntentKeys.levelKey(), 1)
        useSavedList = intent.getBooleanExtra(IntentKeys.savedListKey(), false)

        loadSentences()

        updateProgressLabels()

        setClickListeners()
        setupTagListener()

        startTimer()

        // Lets a long answer scroll inside its text view instead of being cut off.
        binding.answerText.movementMethod = ScrollingMovementMethod()
    }

    // ---------------- LIFECYCLE ----------------

    override fun onPause() {
        super.onPause()
        paused = true
        // Banks the elapsed time so onResume continues the count from where it stopped.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            startTimer()
            paused = false
        }
    }
}
