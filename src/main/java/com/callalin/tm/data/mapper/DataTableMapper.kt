package com.callalin.tm.data.mapper

import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.response.WidgetNpcFriendContentResponse
import com.callalin.tm.data.model.response.WidgetNpcFriendResponse
import com.callalin.tm.util.EtcUtil

/**
 * friendId is the negated setId, so setId 12 gives -12. speechBubbleUrl becomes "" when
 * url03_speechbubble is null; the other image urls are always prefixed.
 */
fun WidgetNpcFriendContentResponse.convertToFriend() = Friend(
    // Falls back to a generated id when setId is not numeric
    friendId = -(try {
        setId.toLong()
    } catch (e: Exception) {
        EtcUtil.generateUniqueLong()
    }),
    setId = setId.toLong(),
    imageUrl = MapperUtil.imageBaseUrl + url01_npc,
    themeNick = name_ko,
    nameJa = name_ja,
    nameZhHant = name_zh_hant,
    nameEn = name_en,
    nameZhHans = name_zh_hans,
    greetingKo = comment_ko,
    greetingEn = comment_en,
    greetingJa = comment_ja,
    greetingZhHans = comment_zh_hans,
    greetingZhHant = comment_zh_hant,
    memo = "",
    backgoundUrl = MapperUtil.imageBaseUrl + url02_background,
    speechBubbleUrl = url03_speechbubble?.let { MapperUtil.imageBaseUrl + it } ?: "",
    textColor = textcolor,
    isFavorite = false,
    friendType = "1"
)

/**
 * Makes one Friend per npcFriends entry, in the same order.
 */
fun WidgetNpcFriendResponse.convertToFriends() = npcFriends.map { it.convertToFriend() }
