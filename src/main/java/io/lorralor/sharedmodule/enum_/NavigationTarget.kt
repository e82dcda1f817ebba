/*
 * Lists the screens that navigation can open; HOME is the only one.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Screen an in-app navigation request opens.
 */
enum class NavigationTarget {
    HOME
}
