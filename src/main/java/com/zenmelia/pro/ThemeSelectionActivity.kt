/*
 * Shows a screen of theme cards and, when one is tapped, opens TestingActivity carrying that
 * card's theme name as a string extra. getQuestionsByTheme matches themes by exact string
 * equality, so if these strings reach it, each must equal the theme of its questions character for
 * character, or none will match.
 */
package com.zenmelia.pro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

class ThemeSelectionActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_selection)
        
        // Listeners are attached after setContentView because findViewById can only find the cards
        // once the layout is inflated; before that, the lookup would yield null and the call would
        // fail.
        setupClickListeners()
    }
    
    private fun setupClickListeners() {
        findViewById<CardView>(R.id.theme2GroupCard).setOnClickListener {
            startTesting("Электробезопасность 2-я группа до 1000В")
        }
        
        findViewById<CardView>(R.id.theme3GroupCard).setOnClickListener {
            startTesting("Электробезопасность 3-я группа до 1000В")
        }
        
        findViewById<CardView>(R.id.theme3GGroupCard).setOnClickListener {
            startTesting("Электробезопасность 3-я группа до и выше 1000В")
        }
        
        findViewById<CardView>(R.id.theme4GroupCard).setOnClickListener {
            startTesting("Электробезопасность 4-я группа до 1000В")
        }
        
        findViewById<CardView>(R.id.theme4GGroupCard).setOnClickListener {
            startTesting("Электробезопасность 4-я группа до и выше 1000В")
        }
        
        findViewById<CardView>(R.id.theme5GGroupCard).setOnClickListener {
            startTesting("Электробезопасность 5-я группа до и выше 1000В")
        }
        
        findViewById<CardView>(R.id.themeETLGroupCard).setOnClickListener {
            startTesting("Электробезопасность. Специалисты ЭТЛ")
        }
    }
    
    private fun startTesting(theme: String) {
        val intent = Intent(this, TestingActivity::class.java)
        // The receiving activity has to read the theme with this same key.
        intent.putExtra("SELECTED_THEME", theme)
        startActivity(intent)
    }
}
