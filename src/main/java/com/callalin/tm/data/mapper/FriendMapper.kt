package com.callalin.tm.data.mapper

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.response.friend.FriendUserResponse
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * friendName fills every name field and the public id, and codiInfo.texts every comment field. Missing codiInfo gives
 * empty texts, RIGHT placement and fontSize "1". Motion is -1 when absent or not numeric, and
 * duration is null unless it is an ArrayList.
 */
fun FriendUserResponse.convertToFriend(isFolloer: Boolean = false): Friend {
    return Friend(
        friendNo = this.friendNo,
        seqid = this.seqid,
        imageUrl = MapperUtil.checkValidStringFormatAndReturnWithImageBaseUrl(this.codiInfo?.equipments?.avatarImageUrl),
        name_ko = this.friendName,
        name_ja = this.friendName,
        name_zh_hant = this.friendName,
        name_en = this.friendName,
        name_zh_hans = this.friendName,
        comment_ko = this.codiInfo?.texts ?: "",
        comment_ja = this.codiInfo?.texts ?: "",
        comment_zh_hant = this.codiInfo?.texts ?: "",
        comment_en = this.codiInfo?.texts ?: "",
        comment_zh_hans = this.codiInfo?.texts ?: "",
        publicId = this.friendName,
        themenick = this.themenick,
        friendWidgetBackgroundUrl = MapperUtil.checkValidStringFormatAndReturnWithImageBaseUrl(this.codiInfo?.backgroundUrl),
        friendWidgetChatBubbleUrl = MapperUtil.checkValidStringFormatAndReturnWithImageBaseUrl(this.codiInfo?.balloonUrl),
        widgetPositionType = this.codiInfo?.convertWidgetPositionType() ?: WidgetPositionType.RIGHT,
        textcolor = this.codiInfo?.textcolor,
        isEmpty = false,
        sourceType = this.sourceType.let { FriendSourceType.fromType(it) },
        relationtype = this.relationType.let { FriendRelationType.fromType(it) },
        fontsize = this.codiInfo?.fontsize ?: "1",
        complain = this.complain,
        roompublic = this.roompublic,
        isFollower = isFolloer,
        isblockuser = this.isblockuser,
        codistyle = this.codiInfo?.codiStyle ?: 0,
        _imageDuration = this.codiInfo?.equipments?.duration as? ArrayList<Int>,
        imageAdd = this.codiInfo?.equipments?.imageAdd ?: 0,
        motion = this.codiInfo?.equipments?.motion?.toLongOrNull() ?: -1,
        codiItem = this.codiInfo
    )
}

fun List<FriendUserResponse>.convertToFriendUsersResponseToFriends(isFolloer: Boolean = false): List<Friend> {
    val result = mutableListOf<Friend>()
    this.forEach {
        result.add(it.convertToFriend(isFolloer))
    }
    return result
}

/**
 * Returns a copy of each friend in the same order, with only profileBackground and profileOutline replaced.
 * The work runs on Dispatchers.Default.
 */
suspend fun List<Friend>.mergeFriendListProfileInfo(
    tmItemLocalDataSource: TMItemLocalDataSource
): List<Friend> = withContext(Dispatchers.Default) {

    // Friends without a profile background fall back to the default background item id
    val backgroundIds = this@mergeFriendListProfileInfo.map {
        it.codiItem?.profile?.background ?: "11001001"
    }.distinct()

    // Friends without a profile outline fall back to the default outline item id
    val outLineIds = this@mergeFriendListProfileInfo.map {
        it.codiItem?.profile?.outLine ?: "10001001"
    }.distinct()

    // Ids are deduplicated so each item is queried once. Backgrounds and outlines use separate
    // queries and separate maps.
    val backgroundColorMap = tmItemLocalDataSource.getByIdsForColor(backgroundIds)
    val outLineColorMap = tmItemLocalDataSource.getByIdsForColor(outLineIds)

    this@mergeFriendListProfileInfo.map {
        // Colours are looked up by the friend's own profile id, not the default id queried above,
        // so a friend with no background gets "#FFFFFF"; a null map also gives "#FFFFFF".
        val bgColor = backgroundColorMap?.get(it.codiItem?.profile?.background) ?: "#FFFFFF"
        val outLineColor = outLineColorMap?.get(it.codiItem?.profile?.outLine) ?: "#FFFFFF"
        it.copy(
            profileBackground = bgColor,
            profileOutline = outLineColor)
    }
}
