/*
 * Builds a Community recipe by turning link_type and link_id from meta into a navigation params
 * map.
 */
package com.callalin.platform.ui.plate.model

/**
 * 커뮤니티(Community) 타입의 레시피 객체 생성을 담당하는 팩토리
 */
internal object CommunityFactory {
    fun create(title: String, meta: Map<String, Any>, code: String): NUIRecipe.Community {
        val linkId = meta["link_id"]?.toString() ?: ""
        val linkType = meta["link_type"]

        // Example: BOARD_ID with link_id 7 gives boardId to "7"; HOME, unknown or missing types
        // give no params.
        val params = when (linkType) {
            "HOME" -> emptyMap()
            "BOARD_ID" -> mapOf("boardId" to linkId)
            "THREAD_ID" -> mapOf("threadId" to linkId)
            else -> emptyMap()
        }

        return NUIRecipe.Community(title = title, meta = params, code = code)
    }
}
