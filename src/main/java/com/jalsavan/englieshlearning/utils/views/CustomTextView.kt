/*
 * Gives a TextView a GradientDrawable background built from attributes: a solid or gradient fill,
 * a stroke, and either one uniform corner radius or per-corner radii. Each styling property with a
 * setter stores its value and then rebuilds the same drawable through applyBackground, so
 * readAttributes triggers one rebuild per property and then a final one. gradientOrientation has
 * no such setter, so changing it alone leaves the background as it is until another property is
 * set. The init block must follow the cornerRadii and backgroundDrawable declarations, because the
 * setters it triggers use both.
 */
package com.jalsavan.englieshlearning.utils.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import res.StyleableIds

class CustomTextView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    var bgColor: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var cornerRadius: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var cornerRadiusTL: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var cornerRadiusTR: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var cornerRadiusBL: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var cornerRadiusBR: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var strokeWidth: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var strokeColor: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    var gradientStart: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    /**
     * White doubles as "no centre colour": a white centre yields a two-stop gradient.
     */
    var gradientCenter: Int = Color.WHITE
        set(value) {
            field = value
            applyBackground()
        }
    var gradientEnd: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    /**
     * 0 selects the solid bgColor fill; 1 to 4 pick a gradient direction through orientationFor.
     */
    var gradientOrientation: Int = 0

    // One x/y radius pair per corner: TL, TR, BR, BL.
    private val cornerRadii: FloatArray = FloatArray(8)
    private val backgroundDrawable = GradientDrawable()

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.CustomTextView)

        // Each getColor and getDimensionPixelSize call goes through a setter, so the drawable is
        // rebuilt after every line with the values read so far.
        bgColor = typedArray.getColor(StyleableIds.CustomTextView_bgColor, 0)
        cornerRadius = typedArray.getDimensionPixelSize(StyleableIds.CustomTextView_cornerRadius, 0)
        strokeWidth = typedArray.getDimensionPixelSize(StyleableIds.CustomTextView_strokeWidth, 0)
        strokeColor = typedArray.getColor(StyleableIds.CustomTextView_strokeColor, 0)
        cornerRadiusBL = typedArray.getDimensionPixelSize(StyleableIds.CustomTextView_cornerRadiusBL, 0)
        cornerRadiusTL = typedArray.getDimensionPixelSize(StyleableIds.CustomTextView_cornerRadiusTL, 0)
        cornerRadiusBR = typedArray.getDimensionPixelSize(StyleableIds.CustomTextView_cornerRadiusBR, 0)
        cornerRadiusTR = typedArray.getDimensionPixelSize(StyleableIds.CustomTextView_cornerRadiusTR, 0)
        gradientStart = typedArray.getColor(StyleableIds.CustomTextView_gradientStart, 0)
        gradientCenter = typedArray.getColor(StyleableIds.CustomTextView_gradientCenter, Color.WHITE)
        gradientEnd = typedArray.getColor(StyleableIds.CustomTextView_gradientEnd, 0)
        gradientOrientation = typedArray.getInteger(StyleableIds.CustomTextView_gradientOrientation, 0)

        typedArray.recycle()
        // Needed for gradients, because gradientOrientation is read last and its assignment
        // doesn't rebuild the drawable.
        applyBackground()
    }

    /**
     * Codes outside 1 to 4 fall back to RIGHT_LEFT, the same as code 1.
     */
    private fun orientationFor(code: Int): GradientDrawable.Orientation =
        when (code) {
            1 -> GradientDrawable.Orientation.RIGHT_LEFT
            2 -> GradientDrawable.Orientation.LEFT_RIGHT
            3 -> GradientDrawable.Orientation.BOTTOM_TOP
            4 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.RIGHT_LEFT
        }

    private fun applyBackground() {
        applyDrawable(backgroundDrawable, bgColor, strokeColor)
    }

    private fun applyDrawable(drawable: GradientDrawable, fillColor: Int, lineColor: Int) {
        drawable.setStroke(strokeWidth, lineColor)

        // Any positive per-corner radius switches to the radii array and ignores cornerRadius.
        // Corners left at 0 stay square, so TL = 8 with cornerRadius 12 rounds only the top-left
        // corner.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            cornerRadii[0] = cornerRadiusTL.toFloat()
            cornerRadii[1] = cornerRadiusTL.toFloat()
            cornerRadii[2] = cornerRadiusTR.toFloat()
            cornerRadii[3] = cornerRadiusTR.toFloat()
            cornerRadii[4] = cornerRadiusBR.toFloat()
            cornerRadii[5] = cornerRadiusBR.toFloat()
            cornerRadii[6] = cornerRadiusBL.toFloat()
            cornerRadii[7] = cornerRadiusBL.toFloat()
            // The same array instance is filled and handed over on each rebuild.
            drawable.cornerRadii = cornerRadii
        } else {
            drawable.cornerRadius = cornerRadius.toFloat()
        }

        if (gradientOrientation != 0) {
            drawable.orientation = orientationFor(gradientOrientation)
            // When a gradient is set, fillColor (bgColor) is not used; the stops are start and
            // end, plus the centre only when it isn't white.
            if (gradientCenter == Color.WHITE) {
                drawable.colors = intArrayOf(gradientStart, gradientEnd)
            } else {
                drawable.colors = intArrayOf(gradientStart, gradientCenter, gradientEnd)
            }
        } else {
            drawable.setColor(fillColor)
        }

        // Reassigned on every rebuild so the view picks up the changed drawable.
        background = drawable
    }
}
