/*
 * Robolectric tests of the spelling quiz. Each question shows four options, and the tests find the
 * correct one by looking it up among the spellings in the words JSON. playRound answers ten
 * questions, records the word each one showed and returns the intent of the result screen, whose
 * "questions" extra holds the round's answers as SpellingModel JSON. Between rounds the tests feed
 * the result back with receiveResult so the quiz screen starts again. They also read the words
 * still unused, stored under "SPELLING_DATA", to check that the pool shrinks by ten per round and
 * refills once it runs low.
 */
package com.jalsavan.englieshlearning

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.activities.SpellingResultActivity
import com.jalsavan.englieshlearning.activities.SpellingTestActivity
import com.jalsavan.englieshlearning.datalayers.models.DataModel
import com.jalsavan.englieshlearning.datalayers.models.SpellingModel
import helpers.readWordsJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpellingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The words are parsed once per test instance with Gson into DataModel; their levels are kept
     * as strings and parsed with toInt where the tests need numbers.
     */
    private val words = Gson().fromJson(readWordsJson(app), DataModel::class.java).words
    /**
     * The tests rely on the three wrong options never being the spelling of a listed word;
     * otherwise wordShown and answer could pick a wrong option.
     */
    private val rightSpellings = words.map { it.word }.toSet()

    @Before
    fun setUp() = firstRun()

    private fun options(test: SpellingTestActivity) =
        with(test.binding) { listOf(tvOption1, tvOption2, tvOption3, tvOption4) }

    private fun wordShown(test: SpellingTestActivity) = options(test).first { it.text in rightSpellings }.text.toString()

    private fun answer(test: SpellingTestActivity, right: Boolean) {
        // A right answer taps the correct option; a wrong one taps the first option that is not a
        // listed spelling.
        options(test).first { (it.text in rightSpellings) == right }.performClick()
        settle()
    }

    /** Answers count words (right ones first, then wrong ones, then skips) and returns the words and the result screen's intent. */
    private fun playRound(test: SpellingTestActivity, right: Int = 10, wrong: Int = 0, count: Int = 10): Pair<List<String>, Intent> {
        val shown = ArrayList<String>()
        repeat(count) { i ->
            shown.add(wordShown(test))
            // Questions below right are answered right, the next wrong ones are answered wrong,
            // and the rest are skipped. For example, right = 5, wrong = 2, count = 9 gives five
            // right, two wrong and two skipped.
            when {
                i < right -> answer(test, true)
                i < right + wrong -> answer(test, false)
                else -> { test.binding.btnSkip.performClick(); settle() }
            }
        }
        // After the tenth question of the round, the quiz starts the result screen for a result.
        return shown to shadowOf(test).nextStartedActivityForResult.intent
    }

    @Test
    fun aRoundOfTenLeadsToTheResultWithTimeCountsAndAnswers() {
        val test = Robolectric.buildActivity(SpellingTestActivity::class.java).setup().get()
        assertEquals("1/10", test.binding.footer.progressText.text.toString())
        // The four options are always different spellings.
        assertEquals(4, options(test).map { it.text.toString() }.toSet().size)
        answer(test, true)
        assertEquals("2/10", test.binding.footer.progressText.text.toString())
        assertEquals(2, test.binding.footer.progressView.fillProgress)

        // One question is already answered right, so nine more complete the ten. That gives 1 + 5
        // = 6 right, and 2 wrong plus 2 skipped count as 4 wrong.
        val resultIntent = playRound(test, right = 5, wrong = 2, count = 9).second
        assertEquals(SpellingResultActivity::class.java.name, resultIntent.component!!.className)
        val result = Robolectric.buildActivity(SpellingResultActivity::class.java, resultIntent).setup().get()
        assertEquals(test.binding.timer.text.toString(), result.binding.timeText.text.toString())
        assertEquals("6", result.binding.correctText.text.toString())
        assertEquals("4", result.binding.wrongText.text.toString())
        assertEquals(10, result.binding.list.adapter!!.itemCount)
        val answers: List<SpellingModel> = Gson().fromJson(
            resultIntent.getStringExtra("questions"), object : TypeToken<List<SpellingModel>>() {}.type
        )
        // The answers are listed in question order: six correct, then the four wrong or skipped
        // ones.
        assertEquals(List(6) { true } + List(4) { false }, answers.map { it.isCorrect })
        // a skipped word records no answer
        assertEquals(listOf("", ""), answers.takeLast(2).map { it.yourAnswer })
    }

    @Test
    fun doneStartsARoundOfUnusedWordsAndBackOnTheResultLeaves() {
        val test = Robolectric.buildActivity(SpellingTestActivity::class.java).setup().get()
        val (first, resultIntent) = playRound(test)
        val result = Robolectric.buildActivity(SpellingResultActivity::class.java, resultIntent).setup().get()
        result.binding.doneButton.performClick()
        assertTrue(result.isFinishing)
        // Feeding back the result code that Done set makes the quiz begin a new round at question
        // 1. That round shares no word with the first one.
        shadowOf(test).receiveResult(resultIntent, shadowOf(result).resultCode, Intent())
        assertEquals("1/10", test.binding.footer.progressText.text.toString())
        val second = playRound(test).first
        assertTrue(first.intersect(second.toSet()).isEmpty())

        val again = Robolectric.buildActivity(SpellingResultActivity::class.java, resultIntent).setup().get()
        again.onBackPressed()
        // Back on a result screen sets a result code that makes the quiz screen itself finish.
        shadowOf(test).receiveResult(resultIntent, shadowOf(again).resultCode, Intent())
        assertTrue(test.isFinishing)
    }

    @Test
    fun backDuringARoundLeavesOnlyAfterConfirming() {
        val test = Robolectric.buildActivity(SpellingTestActivity::class.java).setup().get()
        test.binding.footer.backButton.performClick()
        assertFalse(test.isFinishing)
        // Both the footer's back button and system back open the same confirmation. The negative
        // button keeps the round going, and only the positive one finishes the screen.
        tapDialogButton(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(test.isFinishing)
        test.onBackPressed()
        tapDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(test.isFinishing)
    }

    @Test
    fun lowerLevelsComeFirstAndTheUsedWordsStayOutUntilThePoolRunsLow() {
        val byWord = words.associateBy { it.word }
        val test = Robolectric.buildActivity(SpellingTestActivity::class.java).setup().get()
        val seen = HashSet<String>()
        repeat(5) { round ->
            val (shown, resultIntent) = playRound(test)
            // levels sort as numbers: "10" after "9", so the first round holds levels 1 and 2 only
            if (round == 0) assertTrue(shown.all { byWord.getValue(it).level.toInt() <= 2 })
            assertTrue(seen.intersect(shown.toSet()).isEmpty())
            seen.addAll(shown)
            val stored: List<SpellingModel> = Gson().fromJson(
                AppPref.instance.sharedPreferences.getString("SPELLING_DATA", ""),
                object : TypeToken<List<SpellingModel>>() {}.type
            )
            // The pool holds sixty words, and each round removes its ten. After round r, 50 - 10r
            // stay stored, down to 10 after the fifth round.
            assertEquals(50 - 10 * round, stored.size)
            // Each result is fed back with RESULT_OK, so the quiz begins its next round from the
            // stored pool.
            shadowOf(test).receiveResult(resultIntent, Activity.RESULT_OK, Intent())
        }
        // ten words were left: the pool started again from all sixty, lowest levels first
        val sixth = playRound(test).first
        // With only ten words left, the sixth round draws again from the full pool, starting with
        // levels 1 and 2.
        assertTrue(sixth.all { byWord.getValue(it).level.toInt() <= 2 })
    }
}
