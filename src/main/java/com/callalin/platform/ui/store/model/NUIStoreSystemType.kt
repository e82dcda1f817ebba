package com.callalin.platform.ui.store.model

/**
 * 스토어 종류
 *
 * Universal - 범용 스토어
 * Gamania - 내부 빌링
 */
enum class NUIStoreSystemType {
    /**
     * Declaration order fixes the ordinals: Universal is 0 and Gamania is 1.
     */
    Universal, Gamania
}
