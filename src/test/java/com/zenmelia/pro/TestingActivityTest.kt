/*
 * Robolectric tests of the timed test screen. Starting it opens a settings dialog, and its first
 * item picks ten questions in ten minutes. Each question must be answered before nextButton
 * enables, and the last answer or the timer's end opens a results dialog. Dialogs and the
 * countdown run on the main looper, so the helpers idle it after each click and advance it by a
 * Duration to move the clock. answer maps the question on screen back to its bank entry by text,
 * which lets each test compute the expected score from the question data.
 */
package com.zenmelia.pro

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zenmelia.pro.model.Question
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TestingActivityTest {
    private val themeName = "Электробезопасность 2-я группа до 1000В"

    /**
     * With Duration.ZERO this only runs tasks already due; a longer duration advances the looper
     * clock, which is how the tests make the countdown tick.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)
    /**
     * Always returns the most recently shown dialog, so each read sees the dialog the previous
     * press opened.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()
    private fun message() = shadowOf(dialog()).message.toString()

    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        // Idling after the click lets the next dialog appear before it is read.
        idle()
    }

    /** Starts the test as ThemeSelectionActivity does and picks "10 вопросов - 10 мин". */
    private fun startTenQuestions(theme: String = themeName): TestingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TestingActivity::class.java)
            .putExtra("SELECTED_THEME", theme)
        val activity = Robolectric.buildActivity(TestingActivity::class.java, intent).setup().get()
        assertEquals("Настройки теста", shadowOf(dialog()).title.toString())
        assertEquals(listOf("10 вопросов - 10 мин", "20 вопросов - 20 мин", "30 вопросов - 30 мин"),
            shadowOf(dialog()).items.map { it.toString() })
        // Item 0 is the ten-question choice; the "из 10" scores and the ten-minute timeout below
        // depend on it.
        shadowOf(dialog()).clickOnItem(0)
        idle()
        return activity
    }

    /** Chooses the given options of the question on screen, by default the correct ones. */
    private fun TestingActivity.answer(pick: (Question) -> List<Int> = { it.correctAnswers }): Question {
        val shown = findViewById<TextView>(R.id.questionText).text.toString()
        // single fails unless exactly one question in themeName's bank has the shown text, so this
        // helper only works for that theme and for unique question texts.
        val question = Question.getQuestionsByTheme(themeName).single { it.question == shown }
        val options = findViewById<LinearLayout>(R.id.optionsContainer)
        // pick returns 0-based option positions, the same indexing as correctAnswers.
        for (i in pick(question)) {
            // Multiple-choice options are direct check-box children; single-choice ones sit inside
            // the RadioGroup at child 0.
            if (question.isMultipleChoice) (options.getChildAt(i) as CheckBox).performClick()
            else ((options.getChildAt(0) as RadioGroup).getChildAt(i) as RadioButton).performClick()
        }
        return question
    }

    private fun TestingActivity.next() = findViewById<Button>(R.id.nextButton)

    @Test
    fun allRightAnswersScoreFullAndOpenDetailedResults() {
        val activity = startTenQuestions()
        val timer = activity.findViewById<TextView>(R.id.timerText)
        val first = timer.text.toString()
        // After three seconds of a ten-minute countdown the label reads, for example, 09:57, so it
        // starts with 09:5 and differs from the first reading.
        idle(Duration.ofSeconds(3))
        assertTrue(timer.text.startsWith("Осталось: 09:5"))
        assertNotEquals(first, timer.text.toString())

        val asked = mutableSetOf<Question>()
        for (n in 1..10) {
            assertEquals("Вопрос $n/10", activity.findViewById<TextView>(R.id.questionNumberText).text.toString())
            // nextButton stays disabled until an option is chosen.
            assertFalse(activity.next().isEnabled)
            asked += activity.answer()
            assertTrue(activity.next().isEnabled)
            activity.next().performClick()
        }
        // Ten distinct questions show that the ten drawn for the test contain no repeats.
        assertEquals(10, asked.size)
        // message() is passed as the failure text, so a failing run prints the actual results.
        assertTrue(message(), message().contains("Правильных ответов: 10 из 10\nРезультат: 100%"))

        // The results dialog leads to an offer of details, then the details dialog, whose positive
        // button finishes the activity.
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Хотите посмотреть подробные результаты с ответами?", message())
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Подробные результаты", shadowOf(dialog()).title.toString())
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongAndPartialMultipleChoiceAnswersAreNotCounted() {
        val activity = startTenQuestions()
        var expected = 0
        for (n in 1..10) {
            // Per question, this answers only the first correct box for multiple choice, a wrong
            // option for question 1, and the right option otherwise; only the last case should
            // score.
            val question = activity.answer { q ->
                when {
                    // QuestionTest ensures multiple-choice questions have at least two correct
                    // answers, so taking one is always a partial answer.
                    q.isMultipleChoice -> q.correctAnswers.take(1)
                    n == 1 -> listOf(q.options.indices.first { it !in q.correctAnswers })
                    else -> q.correctAnswers
                }
            }
            // For example, if question 1 is single choice and three others are multiple choice,
            // expected ends at 6.
            if (!question.isMultipleChoice && n != 1) expected++
            activity.next().performClick()
        }
        // Only question 1 and multiple-choice questions go unscored, so expected below 9 means the
        // draw included at least one multiple-choice question.
        assertTrue(expected < 9)
        assertTrue(message(), message().contains("Правильных ответов: $expected из 10"))
    }

    @Test
    fun testEndsEarlyOnRequestAndWhenTimeRunsOut() {
        val early = startTenQuestions()
        early.answer()
        early.findViewById<View>(R.id.submitButton).performClick()
        assertEquals("Завершить тест досрочно?", message())
        press(AlertDialog.BUTTON_POSITIVE)
        // One correct answer out of ten questions scores 1 even though nine were never answered.
        assertTrue(message(), message().contains("Правильных ответов: 1 из 10"))

        // A second activity is started in the same test; dialog() now refers to its dialogs.
        startTenQuestions()
        // Ten minutes of looper time runs the whole countdown, which opens the results with
        // nothing answered.
        idle(Duration.ofMinutes(10))
        assertEquals("Результаты теста", shadowOf(dialog()).title.toString())
        assertTrue(message(), message().contains("Правильных ответов: 0 из 10"))
    }

    @Test
    fun themeWithoutQuestionsShowsToastAndCloses() {
        // startTenQuestions still asserts the settings dialog here, so an unknown theme is only
        // reported after item 0 is picked.
        val activity = startTenQuestions("Нет такой темы")
        assertEquals("Вопросы по теме 'Нет такой темы' не найдены", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
