/*
 * Enumerates store error codes, each carrying its integer value in rawValue.
 */
package com.callalin.platform.ui.store

/**
 * 스토어에서 사용하는 에러 코드
 */
enum class NUIStoreErrorCodeConstants(val rawValue : Int) {
    InitializeFailed(100050),
    UserSettingFailed(100051),
    LibraryNotFound(100052),
    NotSupport(100060),
}
