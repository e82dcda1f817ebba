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
 * friendName fills every id field and codiInfo.texts every text field. Missing codiInfo gives
 * empty texts, RIGHT placement and fontSize "1". Motion is -1 when absent or not numeric, and
 * duration is null unless it is an ArrayList.
 */
fun FriendUserResponse.convertToFriend(isFolloer: Boolean = false): Friend {
    return Friend(
        friendNo = this.friendNo,
        seqid = this.seqid,
        image = MapperUtil.checkValidStringFormatAndReturnWithImageBaseUrl(this.codiInfo?.equipments?.avatarImageUrl),
        publicid = this.friendName,
        id = this.friendName,
        seqId = this.friendName,
        limitid = this.friendName,
        signid = this.friendName,
        note = this.codiInfo?.texts ?: "",
        preview = this.codiInfo?.texts ?: "",
        text = this.codiInfo?.texts ?: "",
        stateName = this.codiInfo?.texts ?: "",
        themenote = this.codiInfo?.texts ?: "",
        themeid = this.friendName,
        themenick = this.themenick,
        backgroundurl = MapperUtil.checkValidStringFormatAndReturnWithImageBaseUrl(this.codiInfo?.backgroundUrl),
        balloonUrl = MapperUtil.checkValidStringFormatAndReturnWithImageBaseUrl(this.codiInfo?.balloonUrl),
        windowLocation = this.codiInfo?.convertWidgetPositionType() ?: WidgetPositionType.RIGHT,
        fontColor = this.codiInfo?.textcolor,
        isRandomNone = false,
        sourceType = this.sourceType.let { FriendSourceType.fromType(it) },
        relation = this.relationType.let { FriendRelationType.fromType(it) },
        fontSize = this.codiInfo?.fontsize ?: "1",
        complain = this.complain,
        roompublic = this.roompublic,
        isdeco = isFolloer,
        isblockuser = this.isblockuser,
        codiStyle = this.codiInfo?.codiStyle ?: 0,
        duration = this.codiInfo?.equipments?.duration as? ArrayList<Int>,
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
 * Returns a copy of each friend in the same order, with only bgColor and outLineColor replaced.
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
            bgColor = bgColor,
            outLineColor = outLineColor)
    }
}
