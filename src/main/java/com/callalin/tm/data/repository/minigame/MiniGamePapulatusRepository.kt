/*
 * Supplies two lazily built lists of digit images, one blue and one red. Each list has ten entries
 * ordered so that index n holds the drawable for digit n. A caller can turn a decimal digit into
 * its image by indexing the chosen list, and any index outside 0 to 9 throws.
 */
package com.callalin.tm.data.repository.minigame

import com.callalin.tm.R
import javax.inject.Inject

class MiniGamePapulatusRepository @Inject constructor() {
    val blueNumberImg by lazy {
        listOf(
            R.drawable.blue_0,
            R.drawable.blue_1,
            R.drawable.blue_2,
            R.drawable.blue_3,
            R.drawable.blue_4,
            R.drawable.blue_5,
            R.drawable.blue_6,
            R.drawable.blue_7,
            R.drawable.blue_8,
            R.drawable.blue_9
        )
    }

    val redNumberImg by lazy {
        listOf(
            R.drawable.red_0,
            R.drawable.red_1,
            R.drawable.red_2,
            R.drawable.red_3,
            R.drawable.red_4,
            R.drawable.red_5,
            R.drawable.red_6,
            R.drawable.red_7,
            R.drawable.red_8,
            R.drawable.red_9
        )
    }
}
