/*
 * Sentence item tracking whether it was answered, the given answer, its correctness and number.
 */
package com.jalsavan.englieshlearning.datalayers.models

class SentenceModel(
    val sentence: String,
    var isCorrect: Boolean = false,
    var isAnswered: Boolean = false,
    var yourAnswer: String = "",
    val num: Int = 0,
)
