/*
 * Holds one serializable dependency record: an optional answer source and two include flags that
 * default to null and false, so a payload without them still decodes, under the Kmm-prefixed
 * serial name.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dependency model class
 * Pure Kotlin implementation of Dependency model
 */
@Serializable
@SerialName("io.lorralor.sharedmodule.model.KmmDependency")
data class Dependency(
    private val answerFrom: String? = null,
    private val include: Boolean = false,
    private val forceInclude: Boolean = false
) {
    // Public accessor methods
    val answerFromValue: String? get() = answerFrom
    val includeValue: Boolean get() = include
    val forceIncludeValue: Boolean get() = forceInclude
    /**
     * Uses the Kmm-prefixed name to match the serial name, not the Kotlin class name.
     */
    override fun toString(): String {
        return "KmmDependency(answerFrom=$answerFrom, include=$include, forceInclude=$forceInclude)"
    }
}
