/*
 * Draws a level bar: a rounded track, a fill whose width is the share fillProgress/maxProgress of
 * the view width, and a thumb strip inside the fill. Attributes clamp fillProgress to at most
 * maxProgress, and the colours come from fixed colour resources. The track rect is set once by a
 * one-shot layout listener through the companion setter and, with no onSizeChanged here, keeps its
 * first-layout size. Setting fillProgress triggers a redraw, but setting maxProgress doesn't.
 */
package com.jalsavan.englieshlearning.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import res.ColorIds
import res.StyleableIds

class LevelProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var maxProgress: Int = 0
    private var cornerRadius = 15
    /**
     * Filled amount in the same units as maxProgress.
     */
    var fillProgress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint()
    private lateinit var backgroundRect: RectF
    private val fillPaint = Paint()
    private val thumbPaint = Paint()

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.LevelProgressBar)
        fillProgress = typedArray.getInteger(StyleableIds.LevelProgressBar_fillProgress, fillProgress)
        maxProgress = typedArray.getInteger(StyleableIds.LevelProgressBar_maxProgress, maxProgress)
        // Only the upper bound is applied here.
        if (fillProgress > maxProgress) fillProgress = maxProgress

        fillPaint.color = ContextCompat.getColor(context, ColorIds.progressFill)
        thumbPaint.color = ContextCompat.getColor(context, ColorIds.progressThumb)
        backgroundPaint.color = ContextCompat.getColor(context, ColorIds.trackBackground)

        typedArray.recycle()

        viewTreeObserver.takeIf { it.isAlive }?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (width > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The track is inset by 20% of the height at top and bottom, while the fill
                    // below uses the full height.
                    val margin = height * 0.2f
                    setBackgroundRect(
                        this@LevelProgressBar,
                        RectF(0f, margin, width.toFloat(), height - margin)
                    )
                    invalidate()
                }
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(
            backgroundRect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            backgroundPaint
        )
        // For example, width 300, maxProgress 10 and fillProgress 4 give a fill 120 wide.
        val progressWidth = width.toFloat() / maxProgress * fillProgress
        canvas.drawRoundRect(
            0f,
            0f,
            progressWidth,
            height.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            fillPaint
        )
        // The thumb runs from half the height in from the left to 0.7 of the height short of the
        // fill end, spanning 20% to 50% of the height. Height 40 with a fill 120 wide gives left
        // 20, top 8, right 92 and bottom 20.
        canvas.drawRoundRect(
            height * 0.5f,
            height * 0.2f,
            progressWidth - height * 0.7f,
            height * 0.5f,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            thumbPaint
        )
    }

    companion object {
        /**
         * Writes the lateinit track rect read by onDraw; the layout listener assigns it only
         * through here.
         */
        fun setBackgroundRect(progressBar: LevelProgressBar, rect: RectF) {
            progressBar.backgroundRect = rect
        }
    }
}
