/*
 * Holds the only task state defined for mobile UX tasks: AVAILABLE.
 */
package io.lorralor.sharedmodule.enum_

/**
 * State of a mobile UX task for the participant.
 */
enum class KmmMobileUXTaskStatus {
    AVAILABLE
}
