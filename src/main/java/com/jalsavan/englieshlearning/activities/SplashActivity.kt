/*
 * Shows the splash layout, picks the next screen from the savedList extra, starts it and finishes
 * itself at once, so the splash never stays on the back stack.
 */
package com.jalsavan.englieshlearning.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.helpers.IntentKeys
import com.jalsavan.englieshlearning.R

/**
 * The launcher screen. From a sentence notification it opens the sentences of the day, whose back
 * leads to the home screen; otherwise the home screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // A missing savedList extra counts as false and leads home; when true, the flag is passed
        // on unchanged to the sentence screen.
        val next = if (intent.getBooleanExtra(IntentKeys.savedListKey(), false)) {
            Intent(this, SentenceGameActivity::class.java)
                .putExtra(IntentKeys.savedListKey(), true)
                .putExtra(IntentKeys.openMainKey(), true)
        } else {
            Intent(this, MainActivity::class.java)
        }
        startActivity(next)
        finish()
    }
}
