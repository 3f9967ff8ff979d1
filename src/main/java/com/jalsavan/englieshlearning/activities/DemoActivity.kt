/*
 * Inflates its layout by resource id, without view binding, and wires its one button.
 */
package com.jalsavan.englieshlearning.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalsavan.englieshlearning.R

/**
 * Shown when the ad consent status changed; continue returns to the home screen, which the
 * "comeFromDemo" extra keeps from opening this screen again.
 */
class DemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo)
        // The !! throws at start if the layout lacks continueButton; finish removes this screen
        // from the back stack, so back from home does not return here.
        findViewById<View>(R.id.continueButton)!!.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).putExtra("comeFromDemo", true))
            finish()
        }
    }
}
