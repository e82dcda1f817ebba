/*
 * Holds a world id and name; defaults allow no-argument construction.
 */
package com.callalin.tm.data.model

data class World(val worldId: Long = -1, val worldName: String = "")
