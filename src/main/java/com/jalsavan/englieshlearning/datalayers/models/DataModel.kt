/*
 * Wrapper around the list of spelling entries loaded as a single object.
 */
package com.jalsavan.englieshlearning.datalayers.models

import java.util.ArrayList

class DataModel(
    val words: ArrayList<SpellingModel>
)
