/*
 * Maps a numeric world ID to a drawable resource ID through one stateless lookup, so callers get
 * an icon for any Long.
 */
package com.callalin.tm.util

import com.callalin.tm.R

object WorldIconUtil {

    fun getWorldIconResource(worldId: Long): Int {
        return when (worldId) {
            0L  -> R.drawable.ic_world_0
            1L  -> R.drawable.ic_world_1
            3L  -> R.drawable.ic_world_3
            4L  -> R.drawable.ic_world_4
            5L  -> R.drawable.ic_world_5
            10L -> R.drawable.ic_world_10
            16L -> R.drawable.ic_world_16
            29L -> R.drawable.ic_world_29
            43L -> R.drawable.ic_world_43
            44L -> R.drawable.ic_world_44
            50L -> R.drawable.ic_world_50
            51L -> R.drawable.ic_world_51
            // Several IDs share one drawable, and any unlisted ID, such as 2 or 6, falls back to
            // ike_ic.
            45L, 46L -> R.drawable.ic_world_45_46
            48L, 49L, 52L, 53L -> R.drawable.ic_world_48_49_52_53
            else -> R.drawable.ike_ic
        }
    }
}
