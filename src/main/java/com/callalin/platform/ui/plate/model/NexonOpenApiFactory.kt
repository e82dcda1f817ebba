package com.callalin.platform.ui.plate.model

/**
 * 넥슨 오픈 API 연동 레시피 객체 생성을 담당하는 팩토리
 */
internal object NexonOpenApiFactory {
    fun create(title: String, meta: Map<String, Any>, code: String): NUIRecipe.NexonOpenAPIPolicy {
        // A missing button name becomes an empty string, never null.
        val buttonName: String = meta["nx_open_api_button_name"]?.toString().orEmpty()
        return NUIRecipe.NexonOpenAPIPolicy(title = title, openApiLabel = buttonName, code = code)
    }
}
