package com.callalin.platform.ui.store

/**
 * 스토어에서 사용하는 에러 정보 객체
 * @param code 에러 코드
 * @param errorDescription 에러 설명(표준)
 * @param failureReason 장애의 이유
 * @param recoverySuggestion 복구 방법
 * @param underlyingError 그 외 원인
 */
data class NUIStoreError(
    val code: Int,
    val errorDescription: String? = null,
    val failureReason: String? = null,
    val recoverySuggestion: String? = null,
    val underlyingError: Any? = null
) : Throwable(errorDescription)
