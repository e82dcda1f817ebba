/*
 * Sets a bundled font on the text view when the device's default language is in a fixed set. In
 * any other language, or when the font cannot be loaded, the view keeps its usual typeface.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * 이 textView 사용하면 지원되는 언어가 아닌 경우 기본 폰트 따름.
 */
class LorralorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context,attrs, defStyleAttr){

    private val fontPath: String
        get() = "fonts/NotoSansKR-Regular-Hestia.otf"

    /**
     * These are ISO 639-2 three-letter codes, compared with Locale.isO3Language. For example, a
     * Korean locale gives "kor".
     */
    private val supportedLanguages = setOf("kor", "eng", "jpn")

    init {
        val defaultLanguage = Locale.getDefault().isO3Language
        if (supportedLanguages.contains(defaultLanguage)) {
            applyFont(context)
        }
    }

    private fun applyFont(context: Context) {
        // Any failure to load the asset is swallowed, and the view keeps its current typeface.
        try {
            val typeface = Typeface.createFromAsset(context.resources.assets, fontPath)
            typeface.let {
                setTypeface(it)
            }
        } catch (ex: Exception) {
        }
    }
}
