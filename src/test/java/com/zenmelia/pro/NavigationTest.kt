/*
 * Robolectric tests of navigation between the app's screens. Each test builds an activity, clicks
 * a view by id through clickAndGetStarted, and checks the class named in the intent that the click
 * started. The launcher test goes from the package's launch intent to MainActivity and then to
 * TestMenuActivity. The two loop tests run over the same themes table, so both theme-selection
 * screens are held to the same seven cards and the same SELECTED_THEME strings.
 */
package com.zenmelia.pro

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.cardview.widget.CardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Pairs each card id with the exact theme string its click must put in SELECTED_THEME. These
     * are the same strings QuestionTest maps to the question banks, so a typo here or in a screen
     * would leave a theme with no questions.
     */
    private val themes = listOf(
        R.id.theme2GroupCard to "Электробезопасность 2-я группа до 1000В",
        R.id.theme3GroupCard to "Электробезопасность 3-я группа до 1000В",
        R.id.theme3GGroupCard to "Электробезопасность 3-я группа до и выше 1000В",
        R.id.theme4GroupCard to "Электробезопасность 4-я группа до 1000В",
        R.id.theme4GGroupCard to "Электробезопасность 4-я группа до и выше 1000В",
        R.id.theme5GGroupCard to "Электробезопасность 5-я группа до и выше 1000В",
        R.id.themeETLGroupCard to "Электробезопасность. Специалисты ЭТЛ"
    )

    /**
     * Each call consumes one intent recorded by the shadow activity. In the loops, therefore, each
     * card's click is checked against the intent that click produced, provided each click starts
     * exactly one activity.
     */
    private fun clickAndGetStarted(activity: Activity, id: Int): Intent {
        activity.findViewById<android.view.View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /** Starts the app as a phone's launcher does; the README's start command runs this test. */
    @Test
    fun launcherStartsMainActivityAndTestsTileOpensTestMenu() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent is what the manifest's launcher entry resolves to; the !! fails the
        // test outright if the package declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        // Building with the launch intent gives MainActivity the same intent a launcher sends, and
        // setup() carries it through create, start and resume so its views exist.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val tile = main.findViewById<CardView>(R.id.testsCard)
        assertEquals(android.view.View.VISIBLE, tile.visibility)
        // The card's first child is expected to be its label TextView; if a layout change puts
        // another view first, this cast throws.
        assertEquals("Тесты", (tile.getChildAt(0) as TextView).text.toString())

        val next = clickAndGetStarted(main, R.id.testsCard)
        assertEquals(TestMenuActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun testMenuButtonsOpenStudyAndTestThemeChoice() {
        val menu = Robolectric.buildActivity(TestMenuActivity::class.java).setup().get()
        // Both buttons are clicked on one menu instance; each assertion reads the intent that its
        // own click started.
        assertEquals(StudyThemeSelectionActivity::class.java.name,
            clickAndGetStarted(menu, R.id.btnStudy1).component!!.className)
        assertEquals(ThemeSelectionActivity::class.java.name,
            clickAndGetStarted(menu, R.id.btnTest1).component!!.className)
    }

    @Test
    fun everyStudyCardStartsStudyActivityWithItsTheme() {
        val screen = Robolectric.buildActivity(StudyThemeSelectionActivity::class.java).setup().get()
        for ((card, theme) in themes) {
            val started = clickAndGetStarted(screen, card)
            assertEquals(StudyActivity::class.java.name, started.component!!.className)
            // The extra must match the table string exactly, not just the target class.
            assertEquals(theme, started.getStringExtra("SELECTED_THEME"))
        }
    }

    @Test
    fun everyTestCardStartsTestingActivityWithItsTheme() {
        val screen = Robolectric.buildActivity(ThemeSelectionActivity::class.java).setup().get()
        for ((card, theme) in themes) {
            val started = clickAndGetStarted(screen, card)
            assertEquals(TestingActivity::class.java.name, started.component!!.className)
            assertEquals(theme, started.getStringExtra("SELECTED_THEME"))
        }
    }
}
