package com.callalin.platform.ui.plate.model

import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * 사용자 동의 목록(User Consent List) 타입의 레시피 객체 생성을 담당하는 팩토리
 */
internal object UserConsentListFactory {
    fun create(title: String, meta: Map<String, Any>, code: String): NUIRecipe.UserConsentList {
        // Only the items entry is serialised, and missing items gives an empty string.
        val jsonString: String? = meta["items"]?.let { NXPJsonUtil.toJsonString(it) }
        return NUIRecipe.UserConsentList(title, jsonString.orEmpty(), code)
    }
}
