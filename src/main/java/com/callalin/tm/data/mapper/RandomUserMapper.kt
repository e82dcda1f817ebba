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
        // format check the friend mapper uses. publicId fills every id field.
        return Friend(
            image = this.codiInfo.equipments?.avatarImageUrl ?: "",
            publicid = this.publicId,
            id = this.publicId,
            seqId = this.publicId,
            limitid = this.publicId,
            signid = this.publicId,
            note = codiInfo.texts,
            preview = codiInfo.texts,
            text = codiInfo.texts,
            stateName = codiInfo.texts,
            themenote = codiInfo.texts,
            themeid = this.publicId,
            themenick = this.themenick,
            backgroundurl = MapperUtil.imageBaseUrl + codiInfo.backgroundUrl,
            balloonUrl = MapperUtil.imageBaseUrl + codiInfo.balloonUrl,
            fontColor = codiInfo.textcolor,
            isRandomNone = false,
            complain = this.complain,
            roompublic = this.roompublic,
            windowLocation = codiInfo.convertWidgetPositionType() ?: WidgetPositionType.RIGHT,
            duration = codiInfo.equipments?.duration as? ArrayList<Int>,
            imageAdd = codiInfo.equipments?.imageAdd ?: 0,
            motion = codiInfo.equipments?.motion?.toLongOrNull() ?: -1,
            codiItem = codiInfo)
    }else{
        // Only isRandomNone is set, so every other field keeps Friend's defaults.
        return Friend(
            isRandomNone = true)
    }
}
