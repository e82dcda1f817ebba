/*
 * Wraps a list of MapleAvatar under the field name result.
 */
package com.callalin.tm.data.model

data class CharacterList(
    val result: List<MapleAvatar>
)
