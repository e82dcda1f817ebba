package io.lorralor.sharedmodule.enum_

enum class Environment2 {
    DEBUG,
    STAGING,
    PROD;

    /**
     * Matching is case-sensitive: "Debug" or "DEBUG" resolve to PROD like any unknown value.
     */
    companion object {
        /**
         * Resolves a string environment value into an Environment2 variant,
         * defaulting to PROD.
         */
        fun fromValue(value: String): Environment2 = when (value) {
            "debug" -> DEBUG
            "staging" -> STAGING
            "prod" -> PROD
            else -> PROD
        }
    }
}
