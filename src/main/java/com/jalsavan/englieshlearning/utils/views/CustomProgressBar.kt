/*
 * Draws a horizontal step indicator: a rounded track, a fill that reaches the tick of the current
 * step, and a row of evenly spaced dots. Attributes are read once at construction, clamped, and
 * copied into the three paints, so later changes to the colour properties don't reach the paints.
 * The track rectangle is first set by a one-shot global-layout listener through the companion
 * setter, then refreshed by onSizeChanged. onDraw paints track, fill and dots in that order, so
 * dots sit on top of the fill.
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

class CustomProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val progressPaint: Paint = Paint()
    private val trackPaint = Paint()
    private val tickPaint = Paint()

    /**
     * Assigned first by the layout listener, once the view has a positive width, so onDraw depends
     * on that listener having run. onSizeChanged keeps it in step afterwards.
     */
    private lateinit var backgroundRect: RectF
    /**
     * One-based step: value n highlights and fills up to dot index n - 1, and 0 highlights none.
     */
    var progress: Int = 0

    var progressBackgroundColor: Int = 0
    var trackBackgroundColor: Int = 0
    var tickColor: Int = 0
    /**
     * Number of dots, raised to at least 1 during construction.
     */
    var divisionPoints: Int = 1
    var cornerRadius = 10

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CustomProgressBar)
        trackBackgroundColor = typedArray.getColor(StyleableIds.CustomProgressBar_trackBackgroundColor, ContextCompat.getColor(context, ColorIds.trackBackground))
        divisionPoints = typedArray.getInteger(StyleableIds.CustomProgressBar_divisionPoints, divisionPoints)
        tickColor = typedArray.getColor(StyleableIds.CustomProgressBar_tickColor, ContextCompat.getColor(context, ColorIds.tick))
        cornerRadius = typedArray.getDimensionPixelOffset(StyleableIds.CustomProgressBar_cornerRadius, cornerRadius)
        progressBackgroundColor = typedArray.getColor(StyleableIds.CustomProgressBar_progressBackgroundColor, ContextCompat.getColor(context, ColorIds.progressFill))
        progress = typedArray.getInteger(StyleableIds.CustomProgressBar_progress, progress)

        // Clamp progress to 0..divisionPoints after divisionPoints is raised to 1; for example,
        // divisionPoints 0 and progress 3 become 1 and 1.
        val oldProgress = progress
        if (divisionPoints < 1) divisionPoints = 1
        if (oldProgress > divisionPoints) progress = divisionPoints
        if (progress < 0) progress = 0

        trackPaint.color = trackBackgroundColor
        tickPaint.color = tickColor
        progressPaint.color = progressBackgroundColor

        typedArray.recycle()

        // The listener is attached only while the observer is alive, and it removes itself at the
        // first layout with a positive width, so it runs once. The track is inset by 20% of the
        // height at top and bottom: height 50 gives a rect from 10 to 40, while the fill still
        // spans the full height.
        viewTreeObserver.takeIf { it.isAlive }?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (width > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val margin = height * 0.2f
                    setBackgroundRect(
                        this@CustomProgressBar,
                        RectF(0f, margin, width.toFloat(), height - margin)
                    )
                    invalidate()
                }
            }
        })
    }

    // Keeps the track in step with a size that changes after the first layout.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (::backgroundRect.isInitialized) setBackgroundRect(this, RectF(0f, h * 0.2f, w.toFloat(), h - h * 0.2f))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(
            backgroundRect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            trackPaint
        )

        drawProgressFill(progress - 1, canvas)

        // Dots span the width minus 3% on each side. With width 200 and 5 points the span is 188,
        // and the dots fall at x = 6, 53, 100, 147 and 194.
        val trackLength = width - width * 0.06f
        var currentTick = width * 0.06 / 2f
        for (i in 0 until divisionPoints) {
            // The current step's dot uses 19% of the height as its radius and the others 13%, so
            // height 50 gives 9.5 against 6.5.
            val factor = if (progress - 1 == i) 0.19f else 0.13f
            canvas.drawCircle(currentTick.toFloat(), height / 2f, height * factor, tickPaint)
            // The step is added after the dot is drawn, so with a single point the one dot lands
            // at the 3% start.
            currentTick += trackLength / (divisionPoints - 1f)
        }
    }

    // The fill ends at the tick of the given index, capped at the last tick.
    private fun drawProgressFill(index: Int, canvas: Canvas) {
        val normalizedIndex = if (index > divisionPoints - 1) divisionPoints - 1 else index
        val trackLength = width - width * 0.06f
        // The tick position plus another 3% of the width. With width 200, 5 points and index 2:
        // 47*2+6+6 = 106. A single point sits at the start.
        val end = (trackLength / maxOf(divisionPoints - 1, 1) * normalizedIndex + width * 0.06 / 2f + width * 0.06f / 2f).toFloat()
        canvas.drawRoundRect(
            0f,
            0f,
            end,
            height.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            progressPaint
        )
    }


    companion object {
        /**
         * Writes the lateinit track rect, which onDraw reads; the layout listener and
         * onSizeChanged assign it only through here.
         */
        fun setBackgroundRect(
            customProgressBar: CustomProgressBar,
            rect: RectF,
        ) {
            customProgressBar.backgroundRect = rect
        }
    }
}
