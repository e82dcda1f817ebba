/*
 * Wraps the list of FAQ entries that Gson reads from the faqTable JSON key.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class FAQInfo(
    @SerializedName("faqTable") val faqs : List<FAQ>
)
