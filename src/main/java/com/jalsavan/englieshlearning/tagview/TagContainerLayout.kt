/*
 * Turns a list of strings into clickable tag views and flows them left to right, wrapping into
 * rows. Setting tags rebuilds every child and wires each tap to bump selectedCount and then tell
 * the listener. The listener is read at tap time, so it may be set before or after the tags.
 * onMeasure and onLayout both walk placeTags, so the measured height and the placed rows never
 * disagree.
 */
package com.jalsavan.englieshlearning.tagview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its words out as TagView children in rows, starting a new row when a word no longer fits.
 */
class TagContainerLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * The gap of 8dp, in pixels, used both between tags in a row and between rows; at density 2.0
     * this is 16 px.
     */
    private val spacing = (8 * resources.displayMetrics.density).toInt()
    private val words = ArrayList<String>()
    private var listener: TagView.OnTagClickListener? = null

    /** Words tapped since it was last set to 0. */
    var selectedCount = 0

    /** A copy of the words shown; setting it replaces every tag. */
    var tags: MutableList<String>
        get() = ArrayList(words)
        set(value) {
            words.clear()
            words.addAll(value)
            removeAllViews()
            words.forEachIndexed { position, word ->
                val tag = TagView(context, word)
                tag.setOnClickListener {
                    // Counts every tap, so tapping the same tag twice adds 2.
                    selectedCount++
                    listener?.onTagClick(position, word)
                }
                addView(tag)
            }
        }

    /**
     * position must be below childCount; otherwise getChildAt gives null and the cast throws.
     */
    fun getTagView(position: Int): TagView = getChildAt(position) as TagView

    fun setOnTagClickListener(listener: TagView.OnTagClickListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = placeTags(width, false) + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        placeTags(r - l, true)
    }

    /** Walks the rows; lays the children out when asked. Returns the height of all rows. */
    private fun placeTags(width: Int, layout: Boolean): Int {
        val right = width - paddingRight
        var x = paddingLeft
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The x > paddingLeft test keeps the first tag of a row from wrapping, which would
            // only add an empty gap. Example with width 300, no padding, spacing 8 and three 100
            // px tags: x goes 0, 108, 216, and since 216 + 100 > 300 the third tag moves to the
            // next row.
            if (x > paddingLeft && x + child.measuredWidth > right) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            if (layout) {
                child.layout(x, paddingTop + y, x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            }
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Zero children give 0, so an empty container measures as just its vertical padding.
        return y + rowHeight
    }
}
