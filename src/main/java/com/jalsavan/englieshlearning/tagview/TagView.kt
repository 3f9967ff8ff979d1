/*
 * A rounded, centred text chip built entirely in code. All sizes are given in dp and multiplied by
 * screen density, so at density 2.0 the 14dp side padding becomes 28 px.
 */
package com.jalsavan.englieshlearning.tagview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jalsavan.englieshlearning.R

/**
 * One word of a TagContainerLayout.
 */
class TagView(context: Context, text: String) : AppCompatTextView(context) {

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String?)
    }

    init {
        val density = resources.displayMetrics.density
        setText(text)
        gravity = Gravity.CENTER
        // The float setter takes scaled pixels, so this text follows the user's font size.
        textSize = 18f
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setPadding((14 * density).toInt(), (8 * density).toInt(), (14 * density).toInt(), (8 * density).toInt())
        background = GradientDrawable().apply {
            cornerRadius = 18 * density
            setColor(ContextCompat.getColor(context, R.color.primary))
        }
    }
}
