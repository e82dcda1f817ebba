package com.callalin.tm.data.mapper

import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.response.WidgetNpcFriendContentResponse
import com.callalin.tm.data.model.response.WidgetNpcFriendResponse
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.util.EtcUtil

/**
 * friendNo is the negated setId, so setId 12 gives -12. The speech bubble url becomes "" when
 * url03_speechbubble is null; the other image urls are always prefixed.
 */
fun WidgetNpcFriendContentResponse.convertToFriend() = Friend(
    // Falls back to a generated id when setId is not numeric
    friendNo = -(try {
        setId.toLong()
    } catch (e: Exception) {
        EtcUtil.generateUniqueLong()
    }),
    seqid = setId.toLongOrNull() ?: EtcUtil.generateUniqueLong(),
    imageUrl = MapperUtil.imageBaseUrl + url01_npc,
    name_ko = name_ko,
    name_ja = name_ja,
    name_zh_hant = name_zh_hant,
    name_en = name_en,
    name_zh_hans = name_zh_hans,
    comment_ko = comment_ko,
    comment_en = comment_en,
    comment_ja = comment_ja,
    comment_zh_hans = comment_zh_hans,
    comment_zh_hant = comment_zh_hant,
    publicId = "",
    friendWidgetBackgroundUrl = MapperUtil.imageBaseUrl + url02_background,
    friendWidgetChatBubbleUrl = url03_speechbubble?.let { MapperUtil.imageBaseUrl + it } ?: "",
    textcolor = textcolor,
    isEmpty = false,
    friendType = FriendType.fromType(1)
)

/**
 * Makes one Friend per npcFriends entry, in the same order.
 */
fun WidgetNpcFriendResponse.convertToFriends() = npcFriends.map { it.convertToFriend() }
