/*
 * Robolectric tests of the study screen, which steps through a theme's questions with nextButton
 * and prevButton and has a checkButton that reveals the answer. start builds the activity from an
 * intent carrying SELECTED_THEME, the way the selection screens send it. The main test follows one
 * theme through a single-choice question, a multiple-choice question and the last question, and
 * checks that choices survive moving away and back. The second test checks that an unknown theme
 * toasts and finishes.
 */
package com.zenmelia.pro

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudyActivityTest {
    private fun start(theme: String): StudyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StudyActivity::class.java)
            .putExtra("SELECTED_THEME", theme)
        return Robolectric.buildActivity(StudyActivity::class.java, intent).setup().get()
    }

    private fun StudyActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun StudyActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * For a single-choice question, the first child of optionsContainer is a RadioGroup holding
     * the radio buttons. For multiple choice, the check boxes are its direct children; the casts
     * below rely on this shape.
     */
    private fun StudyActivity.options() = findViewById<LinearLayout>(R.id.optionsContainer)

    @Test
    fun studiesAThemeKeepingAnswersAndShowingThemOnRequest() {
        val activity = start("Электробезопасность 2-я группа до 1000В")
        // This theme has 11 questions. The clicks below go to 2, back to 1, on to 4, to 5, back to
        // 4, then seven more to reach 11/11.
        assertEquals("Вопрос 1/11", activity.text(R.id.questionNumberText))
        assertTrue(activity.text(R.id.questionText).startsWith("Выше какой группы"))

        // Single choice: the chosen radio button stays chosen after Вперед and Назад.
        val group = activity.options().getChildAt(0) as RadioGroup
        (group.getChildAt(2) as RadioButton).performClick()
        activity.click(R.id.nextButton)
        assertEquals("Вопрос 2/11", activity.text(R.id.questionNumberText))
        activity.click(R.id.prevButton)
        // Reads the option again through optionsContainer instead of reusing group, so the check
        // covers what is on screen after returning.
        assertTrue(((activity.options().getChildAt(0) as RadioGroup).getChildAt(2) as RadioButton).isChecked)

        // The answer: the comment with the correct option, which turns teal.
        activity.click(R.id.checkButton)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.commentLayout).visibility)
        // Index 2 was chosen, but the answer names option 2, which is index 1. The comment numbers
        // options from one, and the teal colour marks the correct option, not the chosen one.
        assertTrue(activity.text(R.id.commentText).startsWith("Правильный ответ: 2. II\n\n"))
        val teal = ContextCompat.getColor(activity, R.color.accent_teal)
        val shown = (activity.options().getChildAt(0) as RadioGroup).getChildAt(1) as RadioButton
        assertEquals(teal, shown.currentTextColor)

        // Multiple choice (question 4): several check boxes stay checked.
        repeat(3) { activity.click(R.id.nextButton) }
        // Moving to another question hides the revealed answer again.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.commentLayout).visibility)
        (activity.options().getChildAt(0) as CheckBox).performClick()
        (activity.options().getChildAt(2) as CheckBox).performClick()
        activity.click(R.id.nextButton)
        activity.click(R.id.prevButton)
        // Reading every box checks that boxes 0 and 2 stayed checked and that 1 and 3 did not
        // become checked; it also fixes question 4 at four options.
        val boxes = (0 until activity.options().childCount).map { (activity.options().getChildAt(it) as CheckBox).isChecked }
        assertEquals(listOf(true, false, true, false), boxes)
        activity.click(R.id.checkButton)
        assertTrue(activity.text(R.id.commentText).startsWith("Правильные ответы:\n1. Диэлектрические перчатки\n3. Указатель напряжения"))
        // Option 3 in the 1-based answer text is box index 2, which turns teal.
        assertEquals(teal, (activity.options().getChildAt(2) as CheckBox).currentTextColor)

        repeat(7) { activity.click(R.id.nextButton) }
        assertEquals("Вопрос 11/11", activity.text(R.id.questionNumberText))
        val finish = activity.findViewById<Button>(R.id.nextButton)
        // On the last question, nextButton is relabelled Завершить instead of being disabled.
        assertEquals("Завершить", finish.text.toString())
        // Завершить ends the study.
        assertTrue(finish.isEnabled)
        finish.performClick()
        // isFinishing shows that the click finished the activity; no following screen is expected.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun themeWithoutQuestionsShowsToastAndCloses() {
        val activity = start("Нет такой темы")
        // An unknown theme is reported by toast, and the activity finishes during setup.
        assertEquals("Вопросы по теме 'Нет такой темы' не найдены", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
