/*
 * A horizontal progress bar takes its track and fill colours from XML attributes and paints them
 * into a layered drawable. A property lets the fill be recoloured later. Construction reads the
 * attributes, installs the drawable and then colours it, and every later recolour goes through
 * that same colouring step.
 */
package com.jalsavan.englieshlearning.utils.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import res.DrawableRes
import res.StyleableIds

/**
 * Only the two-argument constructor exists, so attrs must be non-null, as it is when the view is
 * inflated from a layout.
 */
class RoundedHorizontalProgress(context: Context, attrs: AttributeSet) :
    ProgressBar(context, attrs) {
    private var backgroundColor = Color.GRAY
    private var progressColor = Color.BLUE

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.RoundedHorizontalProgress)
        // Attributes that are not set fall back to a gray track and a blue fill, and the typed
        // array is recycled once both colours are read.
        backgroundColor = a.getColor(StyleableIds.RoundedHorizontalProgress_rhp_backgroundColor, Color.GRAY)
        progressColor = a.getColor(StyleableIds.RoundedHorizontalProgress_rhp_progressColor, Color.BLUE)
        a.recycle()

        // The resource must be a LayerDrawable whose background layer is a GradientDrawable and
        // whose progress layer is a ScaleDrawable wrapping one, or the casts here or in
        // applyColors throw ClassCastException.
        val drawable = ResourcesCompat.getDrawable(
            resources,
            DrawableRes.progress_bar_states,
            null
        ) as LayerDrawable
        progressDrawable = drawable
        applyColors(backgroundColor, progressColor)
    }

    private fun applyColors(backgroundColor: Int, progressColor: Int) {
        val layerDrawable = progressDrawable as LayerDrawable
        // Set the background color
        (layerDrawable.findDrawableByLayerId(
            android.R.id.background
        ) as GradientDrawable).setColor(
            backgroundColor
        )

        // The fill is reached through the ScaleDrawable, which clips it to the current progress
        // level.
        val progressShape =
            (layerDrawable.findDrawableByLayerId(android.R.id.progress) as ScaleDrawable).drawable as GradientDrawable
        // Set the progress color
        progressShape.setColor(progressColor)
        progressDrawable = layerDrawable
    }

    /**
     * Setting this repaints the fill at once and keeps the current track colour.
     */
    var mProgressColor: Int
        get() = progressColor
        set(progressColor) {
            this.progressColor = progressColor
            applyColors(backgroundColor, this.progressColor)
        }
}
