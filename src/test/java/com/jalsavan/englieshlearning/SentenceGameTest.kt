/*
 * Robolectric tests of the sentence game: the category list, the level list, the game screen and
 * its result screen. Every test starts from the category JSON that firstRun stores under
 * "JSONDATA", and some rewrite it with Gson to put the levels in a chosen state before building a
 * screen. The game is played by matching the shuffled word tags against the lines of the asset
 * sentences/<category>/lvl<level> to find the shown sentence, then tapping its words in order for
 * a right answer or in reverse for a wrong one. Result screens are built from the intent the game
 * started, and the game receives their result through receiveResult.
 */
package com.jalsavan.englieshlearning

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import adapters.SentenceResultAdapter
import app.binding.ConstraintPanelBinding
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.activities.MainActivity
import com.jalsavan.englieshlearning.activities.SentenceCategoryActivity
import com.jalsavan.englieshlearning.activities.SentenceGameActivity
import com.jalsavan.englieshlearning.activities.SentenceGameResultActivity
import com.jalsavan.englieshlearning.activities.SentenceLevelActivity
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SentenceGameTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = firstRun()

    /**
     * This depends on firstRun having stored the list. The tests index it by position: 0 is
     * Corporate, 1 is Education and 2 is Entertainment.
     */
    private fun categories(): List<CategoryModel> = Gson().fromJson(
        AppPref.instance.sharedPreferences.getString("JSONDATA", ""), object : TypeToken<List<CategoryModel>>() {}.type
    )

    /**
     * Replaces the whole stored list, so callers change a copy read by categories() and save all
     * of it.
     */
    private fun saveCategories(list: List<CategoryModel>) = AppPref.instance.setValue("JSONDATA", Gson().toJson(list))

    /**
     * The !! fails the test when the row has not been laid out, which is why tests call settle
     * before reading rows.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The activity reads the category name, the 1-based level and whether the round is a replay
     * from these extras.
     */
    private fun startGame(category: String, level: Int, replay: Boolean = false) =
        Robolectric.buildActivity(SentenceGameActivity::class.java, gameIntent(category, level, replay)).setup().get()

    private fun gameIntent(category: String, level: Int, replay: Boolean) = Intent(app, SentenceGameActivity::class.java)
        .putExtra("category", category).putExtra("level", level).putExtra("replay", replay)

    /** The asset line whose words the tags show. */
    private fun sentenceShown(game: SentenceGameActivity, category: String, level: Int): String {
        // Both sides are sorted, so a line matches whatever order the tags are shuffled in. For
        // example, tags blue, the, is, sky sort the same as the words of the line "The sky is
        // blue". This must run before any word is tapped, because a tapped word leaves the tags
        // and no line would then match. first throws when no line matches, so a call also works as
        // a check that the right level is showing.
        val tags = game.binding.tags.tags.sorted()
        return app.assets.open("sentences/$category/lvl$level").bufferedReader().readLines()
            .first { it.lowercase().split(" ").sorted() == tags }
    }

    private fun tapWord(game: SentenceGameActivity, word: String) {
        // indexOf finds the first tag equal to the word, so a repeated word taps its earliest
        // copy.
        game.binding.tags.getTagView(game.binding.tags.tags.indexOf(word)).performClick()
        settle()
    }

    /** Builds the shown sentence (or, when wrong, its words reversed) and submits it. */
    private fun answer(game: SentenceGameActivity, category: String, level: Int, right: Boolean) {
        // Reversing the words gives a wrong order for the sentence.
        val words = sentenceShown(game, category, level).lowercase().split(" ")
        (if (right) words else words.reversed()).forEach { tapWord(game, it) }
        game.binding.btnSubmit.performClick()
        settle()
    }

    private fun playToResult(game: SentenceGameActivity, category: String, level: Int, right: Int): Intent {
        // The first right sentences are answered correctly and the rest wrongly. For example,
        // right = 2 gives 2 right and 8 wrong answers. After the tenth submit, the game starts its
        // result screen.
        repeat(10) { answer(game, category, level, it < right) }
        // nextStartedActivityForResult removes the intent it returns from the shadow's queue, so a
        // second call sees the next start or null.
        return shadowOf(game).nextStartedActivityForResult.intent
    }

    @Test
    fun categoriesShowTheirProgressAndOpenTheirLevels() {
        val screen = Robolectric.buildActivity(SentenceCategoryActivity::class.java).setup().get()
        val list = screen.binding.rvCategories
        // Six categories are listed. "0/5" on the Education row means none of its five levels is
        // done yet.
        assertEquals(6, list.adapter!!.itemCount)
        settle()
        assertTrue(shownTexts(row(list, 1)).containsAll(listOf("Education", "0/5")))
        row(list, 1).performClick()
        val levels = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(SentenceLevelActivity::class.java.name, levels.component!!.className)
        assertEquals("Education", levels.getStringExtra("category"))
    }

    @Test
    fun levelsStartAsFirstPlayOrReplayAndLockedOnesDoNothing() {
        val saved = categories()
        // This makes Corporate look as it does after finishing level 1: level 1 done, level 2
        // current, one level counted.
        saved[0].levels[0].apply { isCompleted = true; isCurrent = false }
        saved[0].levels[1].isCurrent = true
        saved[0].totalLevelCompleted = 1
        saveCategories(saved)
        val intent = Intent(app, SentenceLevelActivity::class.java).putExtra("category", "Corporate")
        val screen = Robolectric.buildActivity(SentenceLevelActivity::class.java, intent).setup().get()
        settle()
        val list = screen.binding.list
        // Rows show Done, Play or Locked, depending on whether a level is completed, current or
        // neither.
        assertEquals(listOf("Done", "Play", "Locked"), (0..2).map { ConstraintPanelBinding.bind(row(list, it)).customText.text.toString() })
        assertEquals(5, screen.binding.progress.divisionPoints)
        // The bar has one division per level, five in all. It stands at 2, the current level's
        // number, which is the completed count plus one.
        assertEquals(2, screen.binding.progress.progress)

        ConstraintPanelBinding.bind(row(list, 2)).panel.performClick()
        // A locked row starts nothing, so the queue of started activities is still empty.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        ConstraintPanelBinding.bind(row(list, 1)).panel.performClick()
        shadowOf(screen).nextStartedActivityForResult.intent.let {
            // The level extra is the row position plus one. The current level plays as a first
            // play, while the done level at row 0 starts as a replay.
            assertEquals(2, it.getIntExtra("level", 0))
            assertFalse(it.getBooleanExtra("replay", true))
        }
        ConstraintPanelBinding.bind(row(list, 0)).panel.performClick()
        assertTrue(shadowOf(screen).nextStartedActivityForResult.intent.getBooleanExtra("replay", false))
    }

    @Test
    fun tagsBuildTheAnswerAndClearSkipHintAndBackWork() {
        val game = startGame("Sports", 2)
        // The level number in the title is padded to two digits.
        assertEquals("Sports (Level 02)", game.binding.footer.titleText.text.toString())
        assertEquals("1/10", game.binding.footer.progressText.text.toString())
        val words = sentenceShown(game, "Sports", 2).lowercase().split(" ")
        tapWord(game, words[0])
        tapWord(game, words[1])
        // trim is needed because the answer text may carry spaces around the joined words; the two
        // tapped words also leave the tags.
        assertEquals("${words[0]} ${words[1]}", game.binding.answerText.text.toString().trim())
        assertEquals(words.size - 2, game.binding.tags.tags.size)

        game.binding.ivClear.performClick()
        assertEquals("", game.binding.answerText.text.toString())
        // Clear puts every placed word back, so the tags again hold all the sentence's words.
        assertEquals(words.sorted(), game.binding.tags.tags.sorted())

        game.binding.btnSkip.performClick()
        assertEquals("2/10", game.binding.footer.progressText.text.toString())
        // Skip moves to the next of the ten sentences, so the counter and the bar's fill both
        // reach 2.
        assertEquals(2, game.binding.footer.progressView.fillProgress)

        game.binding.footer.hintButton.performClick()
        // Hint first asks for confirmation; only the positive button leads to the dialog with the
        // hint text.
        tapDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(latestDialogTexts().contains(game.getString(R.string.hint_text)))

        game.binding.footer.backButton.performClick()
        // Back only opens a confirmation, and the game finishes with RESULT_OK once it is
        // accepted.
        assertFalse(game.isFinishing)
        tapDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(game.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
    }

    @Test
    fun theResultSavesTheLevelUnlocksTheNextAndNextLevelPlaysIt() {
        val game = startGame("Corporate", 1)
        // Sentences 1 to 7 are answered right and sentences 8 and 9 wrong.
        repeat(9) { answer(game, "Corporate", 1, it < 7) }
        // the last sentence is skipped with a word already placed
        tapWord(game, sentenceShown(game, "Corporate", 1).lowercase().split(" ")[0])
        // Skipping the tenth sentence with a word already placed still ends the round, and it
        // counts as wrong, so the totals are 7 right and 3 wrong.
        game.binding.btnSkip.performClick()
        settle()
        val resultIntent = shadowOf(game).nextStartedActivityForResult.intent
        val result = Robolectric.buildActivity(SentenceGameResultActivity::class.java, resultIntent).setup().get()
        assertEquals("7", result.binding.correctText.text.toString())
        assertEquals("3", result.binding.wrongText.text.toString())
        // The result screen shows the time the game's timer reached at the end of the round.
        assertEquals(game.binding.timer.text.toString(), result.binding.timeText.text.toString())
        assertEquals(10, result.binding.list.adapter!!.itemCount)
        val rows = result.binding.list.adapter as SentenceResultAdapter
        assertEquals(listOf("Wrong", "Skipped"), (8..9).map {
            // The holders are created and bound by hand, because rows 8 and 9 may not be laid out
            // on the result list. The two wrong answers of sentences 8 and 9 give row 8 "Wrong",
            // and the skipped tenth sentence gives row 9 "Skipped" even though a word was placed.
            rows.createViewHolder(result.binding.list, 0).also { holder -> rows.bindViewHolder(holder, it) }.binding.note.text.toString()
        })
        val corporate = categories()[0]
        assertEquals(1, corporate.totalLevelCompleted)
        corporate.levels[0].let {
            assertTrue(it.isCompleted && !it.isCurrent)
            // Showing the result stored the level's score and time, marked level 1 done, moved the
            // current mark to level 2 and raised the completed count to 1.
            assertEquals(listOf(7, 3), listOf(it.correct, it.incorrect))
            assertEquals(result.binding.timeText.text.toString(), it.timer)
        }
        assertTrue(corporate.levels[1].isCurrent)
        assertEquals(result.getString(R.string.next_level), result.binding.nextLevelText.text.toString())

        result.binding.nextLevel.performClick()
        // Next level hands back the following level number. Feeding that result to the game
        // restarts it at level 2 from sentence 1, and sentenceShown throws unless the tags match a
        // line of lvl2.
        assertEquals(2, shadowOf(result).resultIntent.getIntExtra("level", 0))
        shadowOf(game).receiveResult(resultIntent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        assertEquals("Corporate (Level 02)", game.binding.footer.titleText.text.toString())
        assertEquals("1/10", game.binding.footer.progressText.text.toString())
        sentenceShown(game, "Corporate", 2)

        result.binding.home.performClick()
        val home = shadowOf(result).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Home goes to the home screen with the task cleared, so the game screens beneath it are
        // dropped.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aReplayUpdatesItsScoreWithoutMovingProgressBackAndTheLastLevelSaysFinish() {
        val saved = categories()
        // Entertainment is set up with levels 1 to 4 done and level 5 current, with a count of 4.
        saved[2].levels.forEach { it.isCompleted = true; it.isCurrent = false }
        saved[2].totalLevelCompleted = 4
        saved[2].levels[4].apply { isCompleted = false; isCurrent = true }
        saveCategories(saved)

        val replay = startGame("Entertainment", 1, replay = true)
        val replayResult = Robolectric.buildActivity(SentenceGameResultActivity::class.java,
            playToResult(replay, "Entertainment", 1, right = 10)).setup().get()
        // The replay result offers Finish instead of Next level.
        assertEquals(replayResult.getString(R.string.finish), replayResult.binding.nextLevelText.text.toString())
        categories()[2].let {
            assertEquals(4, it.totalLevelCompleted)
            assertEquals(10, it.levels[0].correct)
            // A replay stores its new score, but the count stays at 4 and level 5 stays current.
            assertEquals(listOf(false, false, false, false, true), it.levels.map { level -> level.isCurrent })
        }

        val last = startGame("Entertainment", 5)
        val lastResult = Robolectric.buildActivity(SentenceGameResultActivity::class.java,
            playToResult(last, "Entertainment", 5, right = 2)).setup().get()
        // Level 5 is the last one, so its result offers Finish. Two right answers out of ten are
        // enough to mark it done, which brings the count to 5 with no level left current.
        assertEquals(lastResult.getString(R.string.finish), lastResult.binding.nextLevelText.text.toString())
        categories()[2].let {
            assertEquals(5, it.totalLevelCompleted)
            assertTrue(it.levels.all { level -> level.isCompleted && !level.isCurrent })
        }
    }
}
