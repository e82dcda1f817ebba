/*
 * Gson request body that maps texts and textsLanguage onto the JSON keys texts and textslanguage.
 */
package com.callalin.tm.data.model.request

import com.google.gson.annotations.SerializedName

data class TextCheckRequest(
    @SerializedName("texts")
    val texts: String,
    
    @SerializedName("textslanguage")
    val textsLanguage: String
)
