/*
 * Tests of the generated view-binding classes. Each binding inflates its layout, and every bound
 * field must hold the view with the matching R.id. Binding the wrong root view must fail with a
 * message naming the missing id. The inflater comes from a MainActivity built by Robolectric, so
 * layouts resolve against the app's resources and theme.
 */
package com.zenmelia.pro.databinding

import android.widget.LinearLayout
import android.widget.ScrollView
import com.zenmelia.pro.MainActivity
import com.zenmelia.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * As a property initializer, this builds a fresh MainActivity for each test, because JUnit
     * creates a new test instance per method.
     */
    private val inflater = Robolectric.buildActivity(MainActivity::class.java).setup().get().layoutInflater

    @Test
    fun eachBindingInflatesAndBindsItsOwnLayout() {
        val main = ActivityMainBinding.inflate(inflater)
        // The root types are checked where the binding exposes the layout's top-level container.
        assertTrue(main.root is LinearLayout)
        assertEquals(R.id.testsCard, main.testsCard.id)

        val menu = ActivityTestMenuBinding.inflate(inflater)
        assertEquals(listOf(R.id.btnStudy1, R.id.btnTest1), listOf(menu.btnStudy1.id, menu.btnTest1.id))

        val themes = ActivityThemeSelectionBinding.inflate(inflater)
        assertTrue(themes.root is ScrollView)
        // The fields are compared as whole lists, so one failure shows every mismatched id at
        // once.
        assertEquals(
            listOf(R.id.theme2GroupCard, R.id.theme3GGroupCard, R.id.theme3GroupCard, R.id.theme4GGroupCard,
                R.id.theme4GroupCard, R.id.theme5GGroupCard, R.id.themeETLGroupCard, R.id.titleText),
            listOf(themes.theme2GroupCard, themes.theme3GGroupCard, themes.theme3GroupCard, themes.theme4GGroupCard,
                themes.theme4GroupCard, themes.theme5GGroupCard, themes.themeETLGroupCard, themes.titleText).map { it.id })

        val study = ActivityStudyBinding.inflate(inflater)
        assertEquals(
            listOf(R.id.checkButton, R.id.commentLayout, R.id.commentText, R.id.divider, R.id.nextButton,
                R.id.optionsContainer, R.id.prevButton, R.id.questionNumberText, R.id.questionText, R.id.themeText),
            listOf(study.checkButton, study.commentLayout, study.commentText, study.divider, study.nextButton,
                study.optionsContainer, study.prevButton, study.questionNumberText, study.questionText,
                study.themeText).map { it.id })

        // The testing layout reuses ids from the study layout, such as nextButton and
        // optionsContainer, which the activity tests look up by those names.
        val testing = ActivityTestingBinding.inflate(inflater)
        assertEquals(
            listOf(R.id.nextButton, R.id.optionsContainer, R.id.questionNumberText, R.id.questionText,
                R.id.submitButton, R.id.themeText, R.id.timerText),
            listOf(testing.nextButton, testing.optionsContainer, testing.questionNumberText, testing.questionText,
                testing.submitButton, testing.themeText, testing.timerText).map { it.id })
    }

    @Test
    fun bindingALayoutWithoutTheViewNamesTheMissingId() {
        val mainRoot = ActivityMainBinding.inflate(inflater).root
        // The main layout has no btnStudy1, so bind throws NullPointerException, and the message
        // carries the full resource name of the first required view it could not find.
        val error = assertThrows(NullPointerException::class.java) { ActivityTestMenuBinding.bind(mainRoot) }
        assertEquals("Missing required view with ID: com.zenmelia.pro:id/btnStudy1", error.message)
    }
}
