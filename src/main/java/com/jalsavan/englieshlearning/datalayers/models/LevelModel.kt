/*
 * Per-level progress holding timer text, correct and incorrect counts, and completed and current
 * flags.
 */
package com.jalsavan.englieshlearning.datalayers.models

class LevelModel(
    var level: Int,
    var timer: String = "00:00",
    var correct: Int = 0,
    var incorrect: Int = 0,
    var isCompleted: Boolean = false,
    var isCurrent: Boolean = false,
)
