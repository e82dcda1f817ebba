/*
 * Reads url, url_query and icon_type from meta, builds the final address and an icon type, then
 * wraps them in the Url, UrlExternal or UrlBypass recipe named by the type string. Any other type
 * becomes a NotImplemented recipe.
 */
package com.callalin.platform.ui.plate.model

/**
 * URL 기반 레시피(Url, UrlExternal, UrlBypass) 객체 생성을 담당하는 팩토리
 */
internal object UrlRecipeFactory {
    
    /**
     * URL과 쿼리 파라미터를 조합한 최종 URL과 아이콘 타입을 반환함
     */
    private fun Map<String, Any>.parseUrlData(): Pair<String, NUIRecipe.UrlIconType> {
        var baseUrl: String = this["url"]?.toString().orEmpty()
        val query: String? = this["url_query"]?.toString()

        // The query is applied only when a base URL exists; otherwise the URL stays empty even if
        // url_query is set.
        if (baseUrl.isNotEmpty()) {
            if (!query.isNullOrEmpty()) {
                // Any query already on url is replaced, not merged: url a.com/p?x=1 with url_query
                // ?y=2 becomes a.com/p?y=2.
                val base = baseUrl.substringBefore("?")
                val queryParam = query.substringAfter("?")
                baseUrl = "$base?$queryParam"
            }
        }

        val iconType = this["icon_type"]?.toString()
        
        // A missing or unrecognized icon_type falls back to LINK, the same icon as STANDARD.
        val urlIconType = when (iconType) {
            "GAME_GUIDE" -> NUIRecipe.UrlIconType.GUIDE
            "REPORT_ERROR" -> NUIRecipe.UrlIconType.ERROR_REPORT
            "COMPANY_INTRODUCTION" -> NUIRecipe.UrlIconType.COMPANY
            "BALANCE" -> NUIRecipe.UrlIconType.BALANCE
            "PAYMENT_INFORMATION" -> NUIRecipe.UrlIconType.PAYMENT
            "SUGGESTION" -> NUIRecipe.UrlIconType.SUGGESTION
            "STANDARD" -> NUIRecipe.UrlIconType.LINK
            else -> NUIRecipe.UrlIconType.LINK
        }

        return Pair(baseUrl, urlIconType)
    }

    fun create(type: String, title: String, meta: Map<String, Any>, code: String): NUIRecipe {
        val (url, iconType) = meta.parseUrlData()
        return when (type) {
            NUIRecipeConstants.URL.type -> NUIRecipe.Url(title, url, iconType, code)
            NUIRecipeConstants.URL_EXTERNAL.type -> NUIRecipe.UrlExternal(title, url, iconType, code)
            NUIRecipeConstants.URL_BYPASS_AUTH.type -> NUIRecipe.UrlBypass(title, url, iconType, code)
            else -> NUIRecipe.NotImplemented(title, type)
        }
    }
}
