/*
 * Holds one widget's display data as a Serializable value and derives the character animation's
 * frame URLs and frame durations from it. Both derivations branch on the same case, motion 0 with
 * imageAdd 2, so the URL list and the duration list change together.
 */
package com.callalin.tm.data.model.widget

import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.util.MyCharacterAnimation
import java.io.Serializable

data class MyWidget(
    val linkUid: String? = null, var characterImageUrl: String? = null, var name: String? = null, var themeNick: String? = null,
    var codiText: String? = null, val codiTextColor: String? = null, var backgroundUrl: String? = null,
    val fontsize: String = "1", var speechBubbleUrl: String? = null, var relation: Long? = null, var complain: Long = 0L,
    var widgetPositionType: WidgetPositionType? = WidgetPositionType.RIGHT, var noReadMessageCnt: Int = 0, var codistyle: Long = 0L, var _imageDuration: ArrayList<Int>? = null,
    var imageAdd: Long = 0L, val todayLikeCount: Int = 0, val motion: Long = -1L, val codiItem: CodiItem? = null
) : Serializable {

    /**
     * Returns an empty list when characterImageUrl is null; otherwise the stand case uses its own
     * builder and every other case passes imageAdd, narrowed to Int.
     */
    fun makeImageUrlList(): ArrayList<String> {
        characterImageUrl?.let {
            return if (motion == 0L && imageAdd == 2L) {
                MyCharacterAnimation.makeImageUrlListForStand1(it)
            } else {
                MyCharacterAnimation.makeImageUrlList(it, imageAdd.toInt())
            }
        }
        return arrayListOf()
    }

    val imageDuration: ArrayList<Int>
        @JvmName("imageDuration") get() = getImageDuration()

    fun getImageDuration(): ArrayList<Int> {
        return if (motion == 0L && imageAdd == 2L) {
            // Works on a copy so _imageDuration is never changed, e.g. [100, 200, 300] becomes
            // [100, 200, 300, 200].
            val durations = _imageDuration?.toCollection(arrayListOf()) ?: arrayListOf()
            // Repeats the second duration at the end; ignored when there is no second entry
            if (durations.size > 0) {
                try {
                    durations.add(durations[1])
                } catch (e: Exception) {
                }
            }
            durations
        } else {
            _imageDuration?.toCollection(arrayListOf()) ?: arrayListOf()
        }
    }
}
