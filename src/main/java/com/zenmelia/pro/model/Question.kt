/*
 * Holds one test question and the lookups that gather every group's questions into one list,
 * filter it by exact theme equality and optionally pick a random subset.
 */
package com.zenmelia.pro.model

data class Question(
    val id: Int,
    val question: String,
    val options: List<String>,
    val correctAnswers: List<Int>,
    val comment: String,
    val theme: String,
    val isMultipleChoice: Boolean = false
) {
    companion object {
        fun getQuestionsByTheme(theme: String): List<Question> {
            return getAllQuestions().filter { it.theme == theme }
        }
        
        fun getRandomQuestionsByTheme(theme: String, count: Int): List<Question> {
            val questions = getQuestionsByTheme(theme)
            // With 10 matching questions and count 20, all 10 come back in source order; with 30,
            // a random 20 are returned.
            return if (questions.size <= count) {
                questions
            } else {
                questions.shuffled().take(count)
            }
        }
        
        /**
         * A new combined list is built on every call.
         */
        private fun getAllQuestions(): List<Question> {
            return listOf(
                QuestionsGroup2.list,
                QuestionsGroup3.list,
                QuestionsGroup3High.list,
                QuestionsGroup4.list,
                QuestionsGroup4High.list,
                QuestionsGroup5High.list,
                QuestionsETL.list
            ).flatten()
        }
    }
}
