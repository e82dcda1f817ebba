/*
 * Models one term as JSON-annotated properties, including parent and child term IDs, agreement and
 * update flags, and title replacements, and resolves its exposure type from a private string.
 */
package com.callalin.core.session.model

import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.core.util.json.JsonField

/**
 * isOptional and exposureType lack the JvmField and JsonField marks that every other property
 * carries.
 */
@ExcludeFromDocs
data class NXToyTerm(
    @JvmField
    @JsonField
    var termID: Int = 0,
    @JvmField
    @JsonField
    var title: String? = null,
    @JvmField
    @JsonField
    var contents: String? = null,
    @JvmField
    @JsonField
    var isAgree: Int = 0,
    @JvmField
    @JsonField
    var type: List<String>? = null,
    var isOptional: Int = -1,
    @JvmField
    @JsonField
    var optional: Int = 0,
    @JvmField
    @JsonField
    var pTermsID: Int = 0,
    @JvmField
    @JsonField
    var cTermsID: List<Int>? = null,
    @JvmField
    @JsonField
    var isUpdate: Int = 0,
    @JvmField
    @JsonField
    var titleReplacements: List<NXPTermsRichContent>? = null,
) {
    //if exposure type is null, it will be set with "NORMAL"
    private var exposureType: String? = null

    /**
     * Matches the stored string against enum names ignoring case, so "gdpr" gives GDPR, while
     * null, empty or unknown strings all give NORMAL.
     */
    fun getExposureType(): ExposureType {
        // Null becomes an empty string, which matches no enum name and therefore ends in NORMAL.
        val code = exposureType ?: ""

        return ExposureType.values().firstOrNull {
            it.name.equals(code, true)
        } ?: ExposureType.NORMAL
    }

    data class NXPTermsRichContent (
        var target: String,
        var replacement: String,
        var link: String
    )

    enum class ExposureType {
       NORMAL, GDPR
    }
    companion object {
        const val TYPE_OPTIONAL: String = "optional"
        const val TYPE_PUSH: String = "push"
        const val TYPE_NIGHT_PUSH: String = "nightpush"
        const val TYPE_TOAST: String = "toast"
        const val TYPE_PARENTAL_IV: String = "parentaliv"
    }
}
