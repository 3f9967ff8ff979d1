/*
 * A full-screen confirmation screen: the no button and Back both return result code 123 with an
 * empty Intent to the caller and then close it. The yes button closes this activity and those
 * beneath it in the task.
 */
package com.module.activities

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.module.databinding.ActivityExitBinding

class ExitActivity : AppCompatActivity() {
    private lateinit var binding: ActivityExitBinding


    private fun initView() {
        binding.btnNo.setOnClickListener {
            onBackPressed()
        }
        binding.btnYes.setOnClickListener {
            finishAffinity()
        }
    }

    override fun onBackPressed() {
        Intent().also {
            setResult(123, it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // This is applied after setContentView so that the window fills the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
