/*
 * Holds a navigation destination, HOME by default, and an optional object id.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.enum_.NavigationTarget

data class KmmInAppNavigation(
    val destination: NavigationTarget = NavigationTarget.HOME,
    val objectId: String? = null
)
