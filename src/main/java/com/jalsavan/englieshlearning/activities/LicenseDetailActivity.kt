/*
 * Sets the activity_license layout as the content and adds no behaviour, so what it shows lives
 * entirely in that layout.
 */
package com.jalsavan.englieshlearning.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalsavan.englieshlearning.R

/** Lists the licences of the libraries the app uses. */
class LicenseDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license)
    }
}
