package com.callalin.tm.data.mapper

import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.RandomUser
import com.callalin.tm.data.model.widget.WidgetPositionType

fun RandomUser.convertToFriend(): Friend {
    val codiInfo = this.codiInfo
    // Both codiInfo and its equipments are required; missing either gives the placeholder below.
    if(codiInfo != null && codiInfo.equipments != null){
        // Background and balloon URLs get MapperUtil.imageBaseUrl prepended directly, without the
        // format check the friend mapper uses. publicId fills every name field and the public id.
        return Friend(
            imageUrl = this.codiInfo.equipments?.avatarImageUrl ?: "",
            name_ko = this.publicId,
            name_ja = this.publicId,
            name_zh_hant = this.publicId,
            name_en = this.publicId,
            name_zh_hans = this.publicId,
            comment_ko = codiInfo.texts,
            comment_ja = codiInfo.texts,
            comment_zh_hant = codiInfo.texts,
            comment_en = codiInfo.texts,
            comment_zh_hans = codiInfo.texts,
            publicId = this.publicId,
            themenick = this.themenick,
            friendWidgetBackgroundUrl = MapperUtil.imageBaseUrl + codiInfo.backgroundUrl,
            friendWidgetChatBubbleUrl = MapperUtil.imageBaseUrl + codiInfo.balloonUrl,
            textcolor = codiInfo.textcolor,
            isEmpty = false,
            complain = this.complain,
            roompublic = this.roompublic,
            widgetPositionType = codiInfo.convertWidgetPositionType() ?: WidgetPositionType.RIGHT,
            _imageDuration = codiInfo.equipments?.duration as? ArrayList<Int>,
            imageAdd = codiInfo.equipments?.imageAdd ?: 0,
            motion = codiInfo.equipments?.motion?.toLongOrNull() ?: -1,
            codiItem = codiInfo)
    }else{
        // Only isEmpty is set, so every other field keeps Friend's defaults.
        return Friend(
            isEmpty = true)
    }
}
