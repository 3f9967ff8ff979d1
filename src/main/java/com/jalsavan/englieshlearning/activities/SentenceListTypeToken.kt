/*
 * Gson type token describing a list of SentenceModel, used to parse answered sentences.
 */
package com.jalsavan.englieshlearning.activities

import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.datalayers.models.SentenceModel
import java.util.ArrayList

class SentenceListTypeToken : TypeToken<java.util.ArrayList<SentenceModel>>() {
}
