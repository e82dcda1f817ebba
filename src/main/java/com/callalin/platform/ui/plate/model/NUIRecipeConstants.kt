/*
 * Maps each recipe kind to the type string that identifies it; several constant names differ from
 * their strings, as ACCOUNT matches MY_ACCOUNT and GAME_INFO matches GAME_RATING.
 */
package com.callalin.platform.ui.plate.model

/**
 * 레시피 타입 식별자를 정의하는 열거형
 */
enum class NUIRecipeConstants(val type: String) {
    BATCH_NOTICE("BATCH_NOTICE"),
    NOTICE("NOTICE"),
    FAQ("FAQ"),
    TERMS("TERMS"),
    ACCOUNT("MY_ACCOUNT"),
    CUSTOMER_CENTER("CUSTOMER_CENTER"),
    NEXON_CUSTOMER_CENTER("CUSTOMER_CENTER_NCS"),
    GAME_INFO("GAME_RATING"),
    /**
     * These three URL type strings are the ones UrlRecipeFactory turns into Url, UrlBypass and
     * UrlExternal recipes.
     */
    URL("GO_URL_WEB_VIEW"),
    URL_BYPASS_AUTH("BYPASS_AUTH_URL_WEB_VIEW"),
    URL_EXTERNAL("GO_URL_BROWSER"),
    DATA_BACKUP("GAME_DATA_BACKUP"),
    DATA_RESTORE("GAME_DATA_RESTORE"),
    META("META"),
    PUSH_SETTING("PUSH"),
    TODAY("TODAY"),
    PROBABILITY("PROBABILITY"),
    COMMUNITY("COMMUNITY"),
    KRPC_ACCOUNT_DELETION("ACCOUNT_UNREGISTER_KR"),
    GLOBAL_ACCOUNT_DELETION("ACCOUNT_UNREGISTER_ARENA"),
    KAKAO_ACCOUNT("KAKAO_ACCOUNT_SETTINGS"),
    USER_CONSENT_LIST("CONSENT_POPUP"),
    NEXON_OPEN_API_POLICY("NX_OPEN_API"),
}
