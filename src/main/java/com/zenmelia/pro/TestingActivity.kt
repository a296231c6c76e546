/*
 * Runs a timed quiz on one theme: once the user picks a size in a dialog that cannot be dismissed,
 * it loads random questions, starts a countdown and shows one question at a time as radio buttons
 * or check boxes built in code. Each answer is kept as a set of option indexes in userAnswers,
 * which lines up with testQuestions, and is checked against the question's correct answers when
 * the user moves on, so correctAnswerCount grows one question at a time. The test ends on the last
 * Next press, on early finish or on timeout, and each of these goes through finishTest, which
 * stops the timer, scores the open question if one is left and opens the result dialogs. The
 * summary can lead to a scrollable list of cards with each question, the chosen and correct
 * options and any comment, and closing that chain finishes the activity.
 */
package com.zenmelia.pro

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zenmelia.pro.model.Question
import java.util.concurrent.TimeUnit

class TestingActivity : AppCompatActivity() {

    private lateinit var themeText: TextView
    private lateinit var timerText: TextView
    private lateinit var questionNumberText: TextView
    private lateinit var questionText: TextView
    private lateinit var optionsContainer: LinearLayout
    private lateinit var nextButton: Button
    private lateinit var submitButton: Button

    /**
     * Indexes both testQuestions and userAnswers; after the last question it can equal
     * testQuestions.size, which finishTest takes to mean every question is already scored.
     */
    private var currentQuestionIndex = 0
    /**
     * Counts only questions whose stored set matches the correct set exactly, so a partly correct
     * selection adds nothing.
     */
    private var correctAnswerCount = 0
    private lateinit var testQuestions: List<Question>
    /**
     * Holds one set per question, filled with empty sets by startTest; an empty set means no
     * answer, and the numbers are 0-based option positions.
     */
    private val userAnswers = mutableListOf<Set<Int>>()
    
    private var countDownTimer: CountDownTimer? = null
    /**
     * These defaults match the first dialog choice and are overwritten before startTest runs.
     */
    private var testTime = 10 * 60 * 1000L 
    private var questionCount = 10 
    /**
     * Set only after the user asks for the detailed view, which makes showResults go straight to
     * the cards.
     */
    private var showDetailedResults = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_testing)

        initViews()
        
        // If the extra is missing, the same fallback theme string is used here, in startTest and
        // in both result dialogs.
        val theme = intent.getStringExtra("SELECTED_THEME") ?: "Общая тема"
        themeText.text = "Тема: $theme"
        
        submitButton.setOnClickListener {
            showEarlyFinishDialog()
        }
        nextButton.setOnClickListener { goToNextQuestion() }

        // Nothing is loaded or timed until a choice is made in this dialog, so the question views
        // stay empty until then.
        showTestSettingsDialog()
    }

    private fun initViews() {
        themeText = findViewById(R.id.themeText)
        timerText = findViewById(R.id.timerText)
        questionNumberText = findViewById(R.id.questionNumberText)
        questionText = findViewById(R.id.questionText)
        optionsContainer = findViewById(R.id.optionsContainer)
        nextButton = findViewById(R.id.nextButton)
        submitButton = findViewById(R.id.submitButton)
    }

    private fun showTestSettingsDialog() {
        val options = arrayOf("10 вопросов - 10 мин", "20 вопросов - 20 мин", "30 вопросов - 30 мин")
        
        // The dialog is not cancelable, so the only way out is a choice, which always leads to
        // startTest.
        AlertDialog.Builder(this)
            .setTitle("Настройки теста")
            .setItems(options) { _, which ->
                when (which) {
                    // For example, the second choice sets 20 questions and 20 × 60 × 1000 =
                    // 1,200,000 ms.
                    0 -> { questionCount = 10; testTime = 10 * 60 * 1000L }
                    1 -> { questionCount = 20; testTime = 20 * 60 * 1000L }
                    2 -> { questionCount = 30; testTime = 30 * 60 * 1000L }
                }
                startTest()
            }
            .setCancelable(false)
            .show()
    }

    private fun startTest() {
        val theme = intent.getStringExtra("SELECTED_THEME") ?: "Общая тема"
        // The list can be shorter than questionCount, so its actual size drives the indexes, the
        // labels and the percentage.
        testQuestions = Question.getRandomQuestionsByTheme(theme, questionCount)
        
        // With no questions there is nothing to index and the percentage would divide by zero, so
        // the activity closes.
        if (testQuestions.isEmpty()) {
            Toast.makeText(this, "Вопросы по теме '$theme' не найдены", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        correctAnswerCount = 0
        currentQuestionIndex = 0
        userAnswers.clear()
        
        // Pre-filling lets later code replace an entry by position; setting an index past the end
        // of a MutableList would throw.
        repeat(testQuestions.size) {
            userAnswers.add(emptySet())
        }
        
        startTimer()
        displayCurrentTestQuestion()
    }

    private fun displayCurrentTestQuestion() {
        if (currentQuestionIndex < testQuestions.size) {
            val question = testQuestions[currentQuestionIndex]
            
            questionNumberText.text = "Вопрос ${currentQuestionIndex + 1}/${testQuestions.size}"
            questionText.text = question.question
            
            // Clearing first keeps options from stacking, and leaves the RadioGroup as child 0,
            // where saveCurrentAnswer looks for it.
            optionsContainer.removeAllViews()
            displayOptionsForTesting(question)
            
            updateNextButton()
        } else {
            finishTest()
        }
    }

    private fun displayOptionsForTesting(question: Question) {
        if (question.isMultipleChoice) {
            displayCheckBoxOptions(question)
        } else {
            displayRadioButtonOptions(question)
        }
    }

    private fun displayRadioButtonOptions(question: Question) {
        val radioGroup = RadioGroup(this)
        
        question.options.forEachIndexed { index, option ->
            val radioButton = RadioButton(this).apply {
                text = option
                textSize = 16f
                setTextColor(ContextCompat.getColor(this@TestingActivity, android.R.color.white))
                setPadding(32, 20, 32, 20)
                setLineSpacing(1.2f, 1.2f)
                // The option index doubles as the view id, so checkedId and checkedRadioButtonId
                // are option indexes; the third option gets id 2 and is stored as setOf(2).
                id = index
                
                // The saved choice is restored before the listener below is attached, so the
                // restore does not write it back.
                if (userAnswers[currentQuestionIndex].contains(index)) {
                    isChecked = true
                }
            }
            radioGroup.addView(radioButton)
        }
        
        // A checkedId of View.NO_ID means the group was cleared. It is ignored so an answer that
        // was already stored is not wiped.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID) {
                // A single choice replaces the whole set rather than adding to it.
                userAnswers[currentQuestionIndex] = setOf(checkedId)
                updateNextButton()
            }
        }
        
        optionsContainer.addView(radioGroup)
    }

    private fun displayCheckBoxOptions(question: Question) {
        question.options.forEachIndexed { index, option ->
            val checkBox = CheckBox(this).apply {
                text = option
                textSize = 16f
                setTextColor(ContextCompat.getColor(this@TestingActivity, android.R.color.white))
                setPadding(32, 20, 32, 20)
                setLineSpacing(1.2f, 1.2f)
                
                // Set before the listener is attached, so restoring the state does not call
                // saveCheckBoxAnswer.
                isChecked = userAnswers[currentQuestionIndex].contains(index)
                
                setOnCheckedChangeListener { _, isChecked ->
                    saveCheckBoxAnswer(index, isChecked)
                }
            }
            optionsContainer.addView(checkBox)
        }
    }

    private fun saveCheckBoxAnswer(index: Int, isChecked: Boolean) {
        // The stored set is read-only, so a copy is changed and put back; clearing the last box
        // leaves an empty set, which disables Next.
        val currentAnswers = userAnswers[currentQuestionIndex].toMutableSet()
        if (isChecked) {
            currentAnswers.add(index)
        } else {
            currentAnswers.remove(index)
        }
        userAnswers[currentQuestionIndex] = currentAnswers
        updateNextButton()
    }

    private fun goToNextQuestion() {
        // The answer is scored before the index moves; Next is only enabled once an answer is
        // stored.
        checkCurrentAnswer()
        
        // With 10 questions, indexes 0 to 8 move on; at 9 the index becomes 10, so finishTest
        // skips scoring.
        if (currentQuestionIndex < testQuestions.size - 1) {
            currentQuestionIndex++
            displayCurrentTestQuestion()
        } else {
            // Last answer is already counted; move past it so finishTest doesn't count it again
            currentQuestionIndex++
            finishTest()
        }
    }

    /**
     * Only single-choice answers are read back from the RadioGroup at child 0, since check box
     * answers are saved as they change; an unchecked group leaves the stored answer untouched.
     */
    private fun saveCurrentAnswer() {
        val question = testQuestions[currentQuestionIndex]
        
        if (!question.isMultipleChoice) {
            val radioGroup = optionsContainer.getChildAt(0) as? RadioGroup
            val checkedId = radioGroup?.checkedRadioButtonId ?: View.NO_ID
            if (checkedId != View.NO_ID) {
                userAnswers[currentQuestionIndex] = setOf(checkedId)
            }
        }
    }

    private fun checkCurrentAnswer() {
        val question = testQuestions[currentQuestionIndex]
        val userAnswer = userAnswers[currentQuestionIndex]

        // Compared as sets: if the correct answers are {0, 2}, {0} or {0, 1, 2} both count as
        // wrong, and order or repeats in correctAnswers do not matter.
        if (userAnswer == question.correctAnswers.toSet()) {
            correctAnswerCount++
        }
    }

    private fun updateNextButton() {
        // Next stays disabled until the current question has at least one selected option.
        val hasAnswer = userAnswers[currentQuestionIndex].isNotEmpty()
        nextButton.isEnabled = hasAnswer
        
        // On the last question the same button ends the test, and goToNextQuestion then calls
        // finishTest.
        if (currentQuestionIndex == testQuestions.size - 1) {
            nextButton.text = "Завершить тест"
        } else {
            nextButton.text = "Следующий вопрос"
        }
    }

    private fun startTimer() {
        // Ticks once a second, and onTick gets the milliseconds left.
        countDownTimer = object : CountDownTimer(testTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerText.text = "Осталось: ${formatTime(millisUntilFinished)}"
            }

            override fun onFinish() {
                // Timeout takes the same path as the other endings; unanswered questions keep
                // empty sets and count as wrong.
                finishTest()
            }
        }.start()
    }

    private fun formatTime(millis: Long): String {
        // For 605,000 ms this gives 10 minutes and 605 − 600 = 5 seconds, shown as "10:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - 
                     TimeUnit.MINUTES.toSeconds(minutes)
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * The negative button has no handler, so it only closes the dialog and the test and timer go
     * on.
     */
    private fun showEarlyFinishDialog() {
        AlertDialog.Builder(this)
            .setTitle("Завершение теста")
            .setMessage("Завершить тест досрочно?")
            .setPositiveButton("Да") { _, _ -> finishTest() }
            .setNegativeButton("Нет", null)
            .show()
    }

    private fun finishTest() {
        // Cancelling stops a later timer finish from calling finishTest a second time.
        countDownTimer?.cancel()
        
        // An index in range means the shown question has not been scored, so on early finish or
        // timeout its current selection counts even without pressing Next.
        if (currentQuestionIndex < testQuestions.size) {
            saveCurrentAnswer()
            checkCurrentAnswer()
        }
        
        showResults()
    }

    private fun showResults() {
        // The percentage is cut off, not rounded: 7 of 9 gives 77.77…, shown as 77.
        val percentage = (correctAnswerCount.toDouble() / testQuestions.size * 100).toInt()
        val theme = intent.getStringExtra("SELECTED_THEME") ?: "Общая тема"
        
        // True only after the user said yes in showDetailedResultsOption.
        if (showDetailedResults) {
            showDetailedResultsDialog()
        } else {
            val dialogBuilder = AlertDialog.Builder(this)
                .setTitle("Результаты теста")
                .setMessage("""
                    Тема: $theme
                    Правильных ответов: $correctAnswerCount из ${testQuestions.size}
                    Результат: $percentage%
                """.trimIndent())
                .setPositiveButton("OK") { _, _ -> 
                    showDetailedResultsOption()
                }
                .setCancelable(false)
            
            dialogBuilder.show()
        }
    }

    private fun showDetailedResultsOption() {
        AlertDialog.Builder(this)
            .setTitle("Просмотр результатов")
            .setMessage("Хотите посмотреть подробные результаты с ответами?")
            .setPositiveButton("Да") { _, _ ->
                showDetailedResults = true
                // The flag is set before the cards are built, so a later showResults call goes
                // straight to the detailed view.
                showDetailedResultsDialog()
            }
            .setNegativeButton("Нет") { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    private fun showDetailedResultsDialog() {
        val theme = intent.getStringExtra("SELECTED_THEME") ?: "Общая тема"
        // Worked out the same way as in showResults, so both dialogs show the same figures.
        val percentage = (correctAnswerCount.toDouble() / testQuestions.size * 100).toInt()
        
        val scrollView = ScrollView(this)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        
        val titleText = TextView(this).apply {
            text = "Подробные результаты теста"
            textSize = 18f
            setTextColor(ContextCompat.getColor(this@TestingActivity, android.R.color.white))
            setTypeface(null, Typeface.BOLD)
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 16)
        }
        layout.addView(titleText)
        
        val summaryText = TextView(this).apply {
            text = """
                Тема: $theme
                Правильных ответов: $correctAnswerCount из ${testQuestions.size}
                Результат: $percentage%
            """.trimIndent()
            textSize = 16f
            setTextColor(ContextCompat.getColor(this@TestingActivity, android.R.color.white))
            setPadding(0, 0, 0, 24)
        }
        layout.addView(summaryText)
        
        // userAnswers lines up with testQuestions, so the same index gives each question's stored
        // answer.
        testQuestions.forEachIndexed { index, question ->
            val userAnswer = userAnswers[index]
            // Uses the same exact-set rule as checkCurrentAnswer, so each card's verdict matches
            // the counted score.
            val isCorrect = userAnswer == question.correctAnswers.toSet()
            
            val cardView = CardView(this).apply {
                // The bottom margin leaves a gap between cards in the vertical list.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = 16 }
                setCardBackgroundColor(ContextCompat.getColor(this@TestingActivity, R.color.surface_dark))
                radius = 12f
                cardElevation = 4f
            }
            
            val cardLayout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(16, 16, 16, 16)
            }
            
            val statusText = TextView(this).apply {
                text = "Вопрос ${index + 1}: ${if (isCorrect) "✓ Правильно" else "✗ Неправильно"}"
                textSize = 16f
                setTextColor(ContextCompat.getColor(this@TestingActivity, 
                    if (isCorrect) R.color.accent_teal else R.color.accent_purple))
                setTypeface(null, Typeface.BOLD)
                setPadding(0, 0, 0, 8)
            }
            cardLayout.addView(statusText)
            
            val questionText = TextView(this).apply {
                text = question.question
                textSize = 14f
                setTextColor(ContextCompat.getColor(this@TestingActivity, android.R.color.white))
                setPadding(0, 0, 0, 12)
            }
            cardLayout.addView(questionText)
            
            val userAnswerText = TextView(this).apply {
                text = "Ваш ответ: ${formatUserAnswer(question, userAnswer)}"
                textSize = 14f
                setTextColor(ContextCompat.getColor(this@TestingActivity, android.R.color.white))
                setPadding(0, 0, 0, 4)
            }
            cardLayout.addView(userAnswerText)
            
            val correctAnswerText = TextView(this).apply {
                text = "Правильный ответ: ${formatCorrectAnswer(question)}"
                textSize = 14f
                setTextColor(ContextCompat.getColor(this@TestingActivity, R.color.accent_teal))
                setPadding(0, 0, 0, 8)
            }
            cardLayout.addView(correctAnswerText)
            
            // The comment line is added only when the question has non-empty comment text.
            if (question.comment.isNotEmpty()) {
                val commentText = TextView(this).apply {
                    text = "Комментарий: ${question.comment}"
                    textSize = 12f
                    setTextColor(ContextCompat.getColor(this@TestingActivity, R.color.text_secondary))
                    setPadding(0, 8, 0, 0)
                }
                cardLayout.addView(commentText)
            }
            
            cardView.addView(cardLayout)
            layout.addView(cardView)
        }
        
        scrollView.addView(layout)
        
        // The dialog cannot be dismissed, so leaving it always goes through the button that
        // finishes the activity.
        AlertDialog.Builder(this)
            .setTitle("Подробные результаты")
            .setView(scrollView)
            .setPositiveButton("Завершить") { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    private fun formatUserAnswer(question: Question, userAnswer: Set<Int>): String {
        return if (userAnswer.isEmpty()) {
            "Нет ответа"
        } else {
            // Indexes are shown 1-based, so option 0 appears as "1. …", listed in the set's own
            // order and joined with semicolons.
            userAnswer.map { "${it + 1}. ${question.options[it]}" }.joinToString("; ")
        }
    }

    private fun formatCorrectAnswer(question: Question): String {
        // Correct answers are listed in the order they are stored in the question, with the same
        // 1-based numbering.
        return question.correctAnswers.map { "${it + 1}. ${question.options[it]}" }.joinToString("; ")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the countdown from running finishTest and opening dialogs after
        // the activity is destroyed.
        countDownTimer?.cancel()
    }
}
