/*
 * Offers one card per electrical-safety theme and opens StudyActivity for the card tapped. Each
 * listener passes a fixed theme name through startStudy as the SELECTED_THEME extra. StudyActivity
 * uses that exact string both to fetch its questions and as its header, so editing a name here
 * changes which questions load and what title is shown.
 */
package com.zenmelia.pro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

class StudyThemeSelectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_selection)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        val theme2GroupCard = findViewById<CardView>(R.id.theme2GroupCard)
        val theme3GroupCard = findViewById<CardView>(R.id.theme3GroupCard)
        val theme3GGroupCard = findViewById<CardView>(R.id.theme3GGroupCard)
        val theme4GroupCard = findViewById<CardView>(R.id.theme4GroupCard)
        val theme4GGroupCard = findViewById<CardView>(R.id.theme4GGroupCard)
        val theme5GGroupCard = findViewById<CardView>(R.id.theme5GGroupCard)
        val themeETLGroupCard = findViewById<CardView>(R.id.themeETLGroupCard)

        theme2GroupCard.setOnClickListener {
            startStudy("Электробезопасность 2-я группа до 1000В")
        }

        theme3GroupCard.setOnClickListener {
            startStudy("Электробезопасность 3-я группа до 1000В")
        }

        theme3GGroupCard.setOnClickListener {
            startStudy("Электробезопасность 3-я группа до и выше 1000В")
        }

        theme4GroupCard.setOnClickListener {
            startStudy("Электробезопасность 4-я группа до 1000В")
        }

        theme4GGroupCard.setOnClickListener {
            startStudy("Электробезопасность 4-я группа до и выше 1000В")
        }

        theme5GGroupCard.setOnClickListener {
            startStudy("Электробезопасность 5-я группа до и выше 1000В")
        }

        themeETLGroupCard.setOnClickListener {
            startStudy("Электробезопасность. Специалисты ЭТЛ")
        }
    }

    /**
     * The extra key must match the one StudyActivity reads. If the lookup for the given name
     * returns no questions, StudyActivity shows a toast and closes at once.
     */
    private fun startStudy(themeName: String) {
        val intent = Intent(this, StudyActivity::class.java)
        intent.putExtra("SELECTED_THEME", themeName)
        startActivity(intent)
    }
}
