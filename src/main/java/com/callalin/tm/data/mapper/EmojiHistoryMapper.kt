package com.callalin.tm.data.mapper

import com.callalin.tm.data.model.EmojiHistoryData
import com.callalin.tm.data.model.response.EmojiReactionHistoryResponse

/**
 * Returns an empty list when reactions is null. Reactions are dropped when users is null or no
 * user's seqid matches the toggler. Output keeps reaction order, and themeId holds the user's
 * publicid.
 */
fun EmojiReactionHistoryResponse.convertToEmojiHistoryData(): List<EmojiHistoryData> {
    val emojiHistoryDataList = mutableListOf<EmojiHistoryData>()

    this.reactions?.forEach { reaction ->
        // users에서 toggler에 해당하는 user를 찾기
        val user = this.users?.find { user -> user.seqid == reaction.toggler }

        if (user != null) {
            val emojiHistoryData = EmojiHistoryData(
                themeId = user.publicid,
                themeNick = user.themenick,
                codiitem = user.codiItem,
                relation = user.relation,
                setvalue = reaction.setvalue,
                toggleticks = reaction.toggleticks,
                complain = user.complain,
                contentId = reaction.contentId,
                registDate = reaction.registDate ?: ""
            )
            emojiHistoryDataList.add(emojiHistoryData)
        }
    }

    return emojiHistoryDataList
}
