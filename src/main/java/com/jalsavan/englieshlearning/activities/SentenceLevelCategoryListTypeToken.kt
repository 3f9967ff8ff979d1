/*
 * Gson type token describing a list of CategoryModel, used when reading stored levels.
 */
package com.jalsavan.englieshlearning.activities

import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import java.util.ArrayList

class SentenceLevelCategoryListTypeToken : TypeToken<ArrayList<CategoryModel?>?>() {
}
