/*
 * Stores the screen width in a top-level variable that setBaseWindowDimensions fills; it stays 0
 * until that call.
 */
package com.common.module.utils

import android.content.Context

/** Width of the screen in pixels, read by the dialogs to size themselves. */
var SCREEN_WIDTH = 0

fun Context.setBaseWindowDimensions() {
    SCREEN_WIDTH = resources.displayMetrics.widthPixels
}
