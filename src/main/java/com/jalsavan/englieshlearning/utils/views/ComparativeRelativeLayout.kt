package com.jalsavan.englieshlearning.utils.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** Root of the category row. */
class ComparativeRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
