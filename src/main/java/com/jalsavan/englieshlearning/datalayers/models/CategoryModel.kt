/*
 * Category with its mutable level list, background, color and completed-level count.
 */
package com.jalsavan.englieshlearning.datalayers.models

import java.util.ArrayList

class CategoryModel(
    val category: String,
    var levels: ArrayList<LevelModel>,
    val categoryBg: Int,
    val color: Int,
    var totalLevelCompleted: Int = 0
)
