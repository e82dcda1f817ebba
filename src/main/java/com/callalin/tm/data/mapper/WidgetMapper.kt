package com.callalin.tm.data.mapper

import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.widget.ADNpc
import com.callalin.tm.data.model.widget.ItemBox
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.WidgetData
import com.callalin.tm.data.model.widget.WidgetPositionType

/**
 * Only publicId falls back to the publicid argument; nickname always comes from themenick, which
 * defaults to "". Without a codiItem, text and style fields take the defaults below.
 */
fun WidgetData.convertToMyWidget(
    publicid: String = "",
    themenick: String = ""
): MyWidget {
    val imageBaseUrl = MapperUtil.getImageBaseUrl()
    val myCodi = this.codiItem
    return MyWidget(
        characterImageUrl = this.codiItem?.equipments?.avatarImageUrl,
        publicId = this.publicId ?: publicid,
        nickname = themenick,
        message = this.codiItem?.texts ?: "",
        color = this.codiItem?.textcolor,
        backgroundUrl =  this.codiItem?.backgroundUrl,
        fontSize = this.codiItem?.fontsize ?: "1",
        balloonUrl = imageBaseUrl + this.codiItem?.balloonUrl,
        position =  myCodi?.convertWidgetPositionType()?: WidgetPositionType.RIGHT,
        complainCount = this.extendData?.complain ?: 0,
        comment = (this.commentCount - this.commentReadCount),
        codiStyle = this.codiItem?.codiStyle ?: 0L,
        duration = this.codiItem?.equipments?.duration as? ArrayList<Int>,
        imageAdd = this.codiItem?.equipments?.imageAdd ?: 0L,
        likeCount = this.todayLikeCount,
        characterMotion = null,
        motion = this.codiItem?.equipments?.motion?.toLongOrNull() ?: -1L,
        myWidget = this.codiItem
    )
}

/**
 * Only image and text are set; every other field keeps MyWidget's default.
 */
fun ADNpc.convertToMyWidget(characterImageUrl: String, codiText: String): MyWidget {
    return MyWidget(
        characterImageUrl = characterImageUrl,
        message = codiText,
    )
}

fun ItemBox.convertToMyWidget(characterImageUrl: String): MyWidget {
    return MyWidget(
        characterImageUrl = characterImageUrl,
    )
}

/**
 * Unlike convertToMyWidget, publicId, nickname, relation and complain come from this object with
 * no fallback, and likeCount is not set.
 */
fun WidgetData.convertMatchedToMyWidget(): MyWidget {
    val imageBaseUrl = MapperUtil.getImageBaseUrl()
    val myCodi = this.codiItem
    return MyWidget(
        characterImageUrl = this.codiItem?.equipments?.avatarImageUrl,
        publicId = this.publicId,
        nickname = this.themenick,
        relation = this.relation,
        message = this.codiItem?.texts ?: "",
        color = this.codiItem?.textcolor,
        backgroundUrl =  this.codiItem?.backgroundUrl,
        fontSize = this.codiItem?.fontsize ?: "1",
        balloonUrl = imageBaseUrl + this.codiItem?.balloonUrl,
        position =  myCodi?.convertWidgetPositionType()?: WidgetPositionType.RIGHT,
        complainCount = this.complain ?: 0,
        comment = (this.commentCount - this.commentReadCount),
        codiStyle = this.codiItem?.codiStyle ?: 0L,
        duration = this.codiItem?.equipments?.duration as? ArrayList<Int>,
        imageAdd = this.codiItem?.equipments?.imageAdd ?: 0L,
        characterMotion = null,
        motion = this.codiItem?.equipments?.motion?.toLongOrNull() ?: -1L,
        myWidget = this.codiItem
    )
}
