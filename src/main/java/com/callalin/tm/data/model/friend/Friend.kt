/*
 * Holds a serializable friend profile: per-language names and comments, widget styling, relation
 * flags and image-animation settings. The only logic, getImageDuration, builds a list of frame
 * durations from _imageDuration, motion and imageAdd.
 */
package com.callalin.tm.data.model.friend

import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.util.EtcUtil
import java.io.Serializable
import java.util.ArrayList

data class Friend(
    var friendNo: Long = EtcUtil.generateUniqueLong() * -1,
    val seqid : Long = 0L,
    val imageUrl: String = "",
    val name_ko: String = "",
    val name_ja: String = "",
    val name_zh_hant: String = "",
    val name_en: String = "",
    val name_zh_hans: String = "",
    val comment_ko: String? = null,
    val comment_ja: String? = null,
    val comment_zh_hant: String? = null,
    val comment_en: String? = null,
    val comment_zh_hans: String? = null,
    val publicId : String = "",
    val themenick : String = "",
    var friendWidgetBackgroundUrl: String = "",
    var friendWidgetChatBubbleUrl: String = "",
    var widgetPositionType: WidgetPositionType = WidgetPositionType.RIGHT,
    val textcolor: String? = null,
    val isEmpty: Boolean = false,
    val sourceType: FriendSourceType = FriendSourceType.None,
    var friendType : FriendType = FriendType.General,
    var relationtype : FriendRelationType = FriendRelationType.None,
    var isRandomFriendActivate: Boolean = false,
    var complain: Long = 0L,
    val fontsize : String = "1",
    val roompublic : Long = 0L,
    val isFollower : Boolean = false,
    val isblockuser : Boolean? = null,
    val codistyle : Long = 0L,
    var _imageDuration: ArrayList<Int>? = null,
    var imageAdd : Long = 0L,
    var isLeft : Boolean = true,
    var motion : Long = -1L,
    var codiItem: CodiItem? = null,
    var profileBackground: String = "#ffffff",
    var profileOutline: String = "#ffffff",

) : Serializable {

    // Returns a new list on every call, so callers can change it without touching _imageDuration;
    // a null _imageDuration yields an empty list.
    fun getImageDuration(): ArrayList<Int> {
        return if(motion == 0L && imageAdd == 2L) {
            // Without motion and with an added image, the second frame's duration is repeated once more
            val fiveTimes = _imageDuration?.toCollection(ArrayList()) ?: arrayListOf()
            // A one-element list passes this check but has no index 1; the resulting exception is
            // swallowed and the list is returned unchanged. For example, [100, 200, 300] becomes
            // [100, 200, 300, 200].
            if(fiveTimes.size > 0) {
                try {
                    fiveTimes.add(fiveTimes[1])
                } catch (e: Exception) {
                }
            }
            fiveTimes

        } else {
            // Any other motion/imageAdd combination gets a plain copy.
            _imageDuration?.toCollection(ArrayList()) ?: arrayListOf()
        }
    }

}
