/*
 * Shows the main screen from a view-binding layout and wires its tests card to open the test menu,
 * the path into study and testing.
 */
package com.zenmelia.pro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenmelia.pro.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView because its root is the view the activity
        // shows, and its fields give direct access to testsCard.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Устанавливаем обработчик клика на плитку "Тесты"
        binding.testsCard.setOnClickListener {
            // Переходим в меню тестов
            val intent = Intent(this, TestMenuActivity::class.java)
            startActivity(intent)
        }
    }
}
