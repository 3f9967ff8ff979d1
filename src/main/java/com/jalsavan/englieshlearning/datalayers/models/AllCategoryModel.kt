/*
 * Category summary holding background, color, and completed versus total level counts.
 */
package com.jalsavan.englieshlearning.datalayers.models

class AllCategoryModel(
    val category: String,
    val categoryBg: Int,
    val color: Int,
    var totalLevelCompleted: Int = 0,
    var totalLevels: Int = 0
)
