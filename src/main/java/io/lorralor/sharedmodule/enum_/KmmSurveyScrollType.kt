/*
 * Enumerates survey question layouts; each value serializes by its constant name, under a fixed
 * serial name that differs from the Kotlin class path.
 */
package io.lorralor.sharedmodule.enum_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Layout orientation for survey questions.
 */
@Serializable
@SerialName("io.lorralor.sharedmodule.enum.KmmSurveyScrollType")
enum class SurveyScrollType {
    HORIZONTAL_PAGING,
    VERTICAL_SCROLL,
    SINGLE
}
