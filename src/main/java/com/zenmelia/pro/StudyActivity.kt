/*
 * Runs a study session over the questions of one theme, named by the SELECTED_THEME intent extra.
 * onCreate loads the list, seeds one empty answer set per question, renders the first question and
 * only then wires the buttons. Prev and next change currentQuestionIndex and rebuild the option
 * views, while check reveals the correct answers and the comment. userAnswers is indexed in step
 * with questions, and the option listeners write the learner's picks into it so they reappear when
 * a question is revisited. Option views are recreated on each display, so highlight colours and
 * the shown comment reset with every move.
 */
package com.zenmelia.pro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenmelia.pro.model.Question

class StudyActivity : AppCompatActivity() {
    /**
     * Set once in onCreate. It is lateinit, so the button listeners are wired only after the
     * lookup has assigned it.
     */
    private lateinit var questions: List<Question>
    private var currentQuestionIndex = 0
    /**
     * Holds one set of chosen option indices per question, in the same order as questions. For
     * example, {0, 3} at index 2 means options 1 and 4 of the third question are ticked.
     */
    private val userAnswers = mutableListOf<Set<Int>>()
    private var isAnswerShown = false

    private lateinit var themeText: TextView
    private lateinit var questionNumberText: TextView
    private lateinit var questionText: TextView
    private lateinit var commentText: TextView
    private lateinit var optionsContainer: LinearLayout
    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    private lateinit var checkButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study)

        initViews()

        // A missing extra falls back to a general theme name, which is both looked up and shown in
        // the header.
        val themeName = intent.getStringExtra("SELECTED_THEME") ?: "Общая тема"

        questions = Question.getQuestionsByTheme(themeName)

        // With no questions there is nothing to index, so the activity closes before seeding
        // answers or wiring buttons. The return stops the rest of onCreate from running after
        // finish().
        if (questions.isEmpty()) {
            Toast.makeText(this, "Вопросы по теме '$themeName' не найдены", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        themeText.text = "Тема: $themeName"

        // Fills userAnswers so that every index from 0 to questions.size - 1 exists before any
        // option listener reads or writes it.
        repeat(questions.size) { userAnswers.add(emptySet()) }

        displayCurrentQuestion()
        setupClickListeners()
    }

    private fun initViews() {
        themeText = findViewById(R.id.themeText)
        questionNumberText = findViewById(R.id.questionNumberText)
        questionText = findViewById(R.id.questionText)
        commentText = findViewById(R.id.commentText)
        optionsContainer = findViewById(R.id.optionsContainer)
        prevButton = findViewById(R.id.prevButton)
        nextButton = findViewById(R.id.nextButton)
        checkButton = findViewById(R.id.checkButton)
    }

    private fun setupClickListeners() {
        prevButton.setOnClickListener {
            if (currentQuestionIndex > 0) {
                currentQuestionIndex--
                isAnswerShown = false
                displayCurrentQuestion()
            }
        }

        nextButton.setOnClickListener {
            // On the last question, next closes the screen instead of moving on. This matches the
            // "Завершить" label set in updateNavigationButtons.
            if (currentQuestionIndex < questions.size - 1) {
                currentQuestionIndex++
                isAnswerShown = false
                displayCurrentQuestion()
            } else {
                finish()
            }
        }

        checkButton.setOnClickListener {
            showComment()
        }
    }

    private fun displayCurrentQuestion() {
        // Keeps an out-of-range index from reaching questions[...]; showComment opens with the
        // same check.
        if (questions.isEmpty() || currentQuestionIndex >= questions.size) return

        // The header counts from 1, so index 2 of a 10-question list reads "Вопрос 3/10".
        val question = questions[currentQuestionIndex]

        // Отображаем номер вопроса
        questionNumberText.text = "Вопрос ${currentQuestionIndex + 1}/${questions.size}"

        // Отображаем текст вопроса
        questionText.text = question.question

        // Очищаем предыдущие варианты ответов
        optionsContainer.removeAllViews()

        // Отображаем варианты ответов с учетом типа вопроса (одиночный/множественный выбор)
        displayOptionsForStudy(question)

        // Скрываем комментарий
        val commentLayout = findViewById<LinearLayout>(R.id.commentLayout)
        // Hiding the comment and divider here means a revealed answer never carries over to the
        // next or previous question.
        val divider = findViewById<View>(R.id.divider)
        commentLayout.visibility = View.GONE
        divider.visibility = View.GONE
        isAnswerShown = false

        // Обновляем состояние кнопок навигации
        updateNavigationButtons()
    }

    // Отображение вариантов ответов с учетом типа вопроса
    private fun displayOptionsForStudy(question: Question) {
        // Очищаем контейнер перед добавлением
        optionsContainer.removeAllViews()

        // The question type picks the widget: checkboxes allow any number of picks, while a
        // RadioGroup allows only one.
        if (question.isMultipleChoice) {
            // Для вопросов с множественным выбором используем CheckBox

            for (i in question.options.indices) {
                // Each checkbox's loop position i is its option index. Its checked state is
                // restored before the listener is attached, so restoring a saved pick does not
                // call saveCheckBoxAnswer.
                val checkBox = CheckBox(this)
                checkBox.text = question.options[i]
                checkBox.textSize = 16f
                checkBox.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                checkBox.setPadding(32, 20, 32, 20)
                checkBox.setLineSpacing(1.2f, 1.2f)

                // Проверяем, выбран ли этот вариант пользователем
                // userAnswers хранит выбранные индексы как Set<Int>
                checkBox.isChecked = userAnswers[currentQuestionIndex].contains(i)

                // Важно: сохраняем выбор пользователя в userAnswers
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    saveCheckBoxAnswer(i, isChecked)
                }

                optionsContainer.addView(checkBox)
            }
        } else {
            // Для вопросов с одним правильным ответом используем RadioGroup
            val radioGroup = RadioGroup(this)

            for (i in question.options.indices) {
                val radioButton = RadioButton(this)
                radioButton.text = question.options[i]
                radioButton.textSize = 16f
                radioButton.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                radioButton.setPadding(32, 20, 32, 20)
                radioButton.setLineSpacing(1.2f, 1.2f)
                // Using the option index as the view id lets the group's checkedId be stored
                // directly as the answer index. Option 0 gets id 0, which differs from View.NO_ID
                // (-1).
                radioButton.id = i // Присваиваем ID для идентификации

                // Проверяем, выбран ли этот вариант пользователем
                if (userAnswers[currentQuestionIndex].contains(i)) {
                    // Buttons are checked before the group's listener is attached, so restoring
                    // the saved choice does not fire it.
                    radioButton.isChecked = true
                }

                radioGroup.addView(radioButton)
            }

            // Реализуем логику выбора
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    View.NO_ID -> {
                        // Ничего не выбрано
                    }
                    else -> {
                        // A new single-element set replaces any earlier choice. A cleared group
                        // (View.NO_ID) leaves the stored answer unchanged.
                        userAnswers[currentQuestionIndex] = setOf(checkedId)
                    }
                }
            }

            optionsContainer.addView(radioGroup)
        }
    }

    // Сохранение ответа для CheckBox
    private fun saveCheckBoxAnswer(optionIndex: Int, isChecked: Boolean) {
        // Copies the stored set, applies one toggle and stores the new set: {1} with option 3
        // checked becomes {1, 3}, and unchecking 1 then leaves {3}. The listener fires only while
        // this question is shown, so currentQuestionIndex still points at it.
        val currentAnswers = userAnswers[currentQuestionIndex].toMutableSet()

        if (isChecked) {
            currentAnswers.add(optionIndex)
        } else {
            currentAnswers.remove(optionIndex)
        }

        userAnswers[currentQuestionIndex] = currentAnswers
    }

    private fun showComment() {
        if (questions.isEmpty() || currentQuestionIndex >= questions.size) return

        val question = questions[currentQuestionIndex]

        // Выделяем правильные ответы
        highlightCorrectAnswers(question)

        // Форматируем список правильных ответов с нумерацией
        val answersText = if (question.isMultipleChoice) {
            // Indices are shown 1-based, so correctAnswers [0, 2] gives the lines "1. <option 0>"
            // and "3. <option 2>".
            val correctAnswers = question.correctAnswers.map { i ->
                "${i + 1}. ${question.options[i]}"
            }
            "Правильные ответы:\n${correctAnswers.joinToString("\n")}"
        } else {
            // Single-choice questions use only the first listed correct index, and first() throws
            // if correctAnswers is empty.
            val correctAnswerIndex = question.correctAnswers.first()
            "Правильный ответ: ${correctAnswerIndex + 1}. ${question.options[correctAnswerIndex]}"
        }

        // The answer list comes first, then a blank line, then the question's own comment text.
        commentText.text = "${answersText}\n\n${question.comment}"

        val commentLayout = findViewById<LinearLayout>(R.id.commentLayout)
        val divider = findViewById<View>(R.id.divider)
        commentLayout.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
        isAnswerShown = true
    }

    private fun highlightCorrectAnswers(question: Question) {
        // Child position i matches option index i because displayOptionsForStudy adds the views in
        // option order. The casts rely on that layout: only CheckBoxes for multiple choice,
        // otherwise one RadioGroup at position 0. Colours are not reset here, since
        // displayCurrentQuestion rebuilds the views on every move.
        if (question.isMultipleChoice) {
            // Для CheckBox
            for (i in 0 until optionsContainer.childCount) {
                val checkBox = optionsContainer.getChildAt(i) as CheckBox
                val isCorrect = question.correctAnswers.contains(i)

                if (isCorrect) {
                    checkBox.setTextColor(ContextCompat.getColor(this, R.color.accent_teal))
                }
            }
        } else {
            // Для RadioGroup
            val radioGroup = optionsContainer.getChildAt(0) as RadioGroup
            for (i in 0 until radioGroup.childCount) {
                val radioButton = radioGroup.getChildAt(i) as RadioButton
                val isCorrect = question.correctAnswers.contains(i)

                if (isCorrect) {
                    radioButton.setTextColor(ContextCompat.getColor(this, R.color.accent_teal))
                }
            }
        }
    }

    private fun updateNavigationButtons() {
        // Mirrors the bounds check in the prev click listener. Next stays enabled: on the last
        // question it finishes the study.
        prevButton.isEnabled = currentQuestionIndex > 0
        nextButton.isEnabled = true

        // On the last index the next button reads "Завершить" and elsewhere "Вперед". With a
        // single question, the first screen already shows "Завершить".
        if (currentQuestionIndex == questions.size - 1) {
            nextButton.text = "Завершить"
        } else {
            nextButton.text = "Вперед"
        }
    }
}
