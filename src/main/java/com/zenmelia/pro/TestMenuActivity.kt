/*
 * Shows the test menu with two buttons: one opens the study theme selection, the other opens
 * ThemeSelectionActivity.
 */
package com.zenmelia.pro

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class TestMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_menu)

        // Находим кнопки
        val btnStudy1 = findViewById<Button>(R.id.btnStudy1)
        // findViewById returns null when the layout has no view with that id. The check below
        // leaves both buttons without listeners unless both are found.
        val btnTest1 = findViewById<Button>(R.id.btnTest1)

        // Проверяем, не null ли
        if (btnStudy1 != null && btnTest1 != null) {
            // Устанавливаем обработчики
            btnStudy1.setOnClickListener {
                val intent = Intent(this, StudyThemeSelectionActivity::class.java)
                startActivity(intent)
            }

            btnTest1.setOnClickListener {
                val intent = Intent(this, ThemeSelectionActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
