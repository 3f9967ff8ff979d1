/*
 * Spelling question holding its level, word and answer options, plus the given answer, the
 * answered and correct flags, and a number.
 */
package com.jalsavan.englieshlearning.datalayers.models

import java.util.ArrayList

class SpellingModel(
    val level: String,
    val word: String,
    val options: ArrayList<String>,
    var yourAnswer: String = "",
    var isAnswered: Boolean = false,
    var num: Int = 0,
    var isCorrect: Boolean = false
)
