/*
 * Plain JUnit tests of Question's theme lookup, its random draw and the answer data of every bank;
 * the theme strings are those the selection screens send.
 */
package com.zenmelia.pro.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class QuestionTest {
    private val banks = mapOf(
        "Электробезопасность 2-я группа до 1000В" to QuestionsGroup2.list,
        "Электробезопасность 3-я группа до 1000В" to QuestionsGroup3.list,
        "Электробезопасность 3-я группа до и выше 1000В" to QuestionsGroup3High.list,
        "Электробезопасность 4-я группа до 1000В" to QuestionsGroup4.list,
        "Электробезопасность 4-я группа до и выше 1000В" to QuestionsGroup4High.list,
        "Электробезопасность 5-я группа до и выше 1000В" to QuestionsGroup5High.list,
        "Электробезопасность. Специалисты ЭТЛ" to QuestionsETL.list
    )

    @Test
    fun everyThemeTheScreensPassFindsExactlyItsBank() {
        for ((theme, bank) in banks) {
            // The theme is passed as the failure message, so a mismatch names the theme whose
            // lookup went wrong.
            assertEquals(theme, bank, Question.getQuestionsByTheme(theme))
        }
        // A theme with no bank yields an empty list, not a default bank.
        assertTrue(Question.getQuestionsByTheme("Общая тема").isEmpty())
    }

    @Test
    fun randomQuestionsAreDistinctFromTheThemeOrTheWholePoolInOrder() {
        val theme = "Электробезопасность. Специалисты ЭТЛ"
        val pool = Question.getQuestionsByTheme(theme)
        val drawn = Question.getRandomQuestionsByTheme(theme, 10)
        assertEquals(10, drawn.size)
        // A set size of 10 shows the draw has no repeated questions.
        assertEquals(10, drawn.toSet().size)
        assertTrue(pool.containsAll(drawn))

        // Asking for 20 returns the whole pool unchanged and in order. This holds only while the
        // ETL bank has between 10 and 20 questions.
        assertEquals(pool, Question.getRandomQuestionsByTheme(theme, 20))
        assertTrue(Question.getRandomQuestionsByTheme("Нет такой темы", 10).isEmpty())
    }

    @Test
    fun everyBankHasValidAnswersAndUniqueIds() {
        val all = banks.values.flatten()
        // Ids must be unique across all banks together, not just within each bank.
        assertEquals(all.size, all.map { it.id }.toSet().size)
        for (q in all) {
            // correctAnswers are 0-based indices into options.
            assertTrue(q.question, q.correctAnswers.all { it in q.options.indices })
            assertTrue(q.question, if (q.isMultipleChoice) q.correctAnswers.size >= 2 else q.correctAnswers.size == 1)
        }
    }
}
