package com.callalin.core_ktx.store

/**
 * @suppress
 */

enum class NXPStoreErrorCodeConstants(val rawValue: Int) {
    /**
     * These sit in the 1000xx range, apart from the 24xxx–29xxx stamp codes.
     */
    Unknown(100010),
    NetworkError(100011),           // Server communication error 100011
    InternalParse(100012),          // Response parse error 100012
    ParameterInvalid(100013),       // Parameter invalid 100013
    ServerResponseInvalid(100014),  // Server response invalid
    ExceedRetry(100015),            // Retry exceeded (최대 재발급 횟수 초과)
}
