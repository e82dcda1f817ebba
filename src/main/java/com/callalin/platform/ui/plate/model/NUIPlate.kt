package com.callalin.platform.ui.plate.model

/**
 * 제목(title)과 구성 요소(recipes) 리스트를 보유하는 화면 단위 모델
 */
data class NUIPlate(
    val title: String,
    val recipes: List<NUIRecipe>
)
