/*
 * Converts server widget data, an ADNpc or an ItemBox into the MyWidget display model. The two
 * WidgetData converters read the same codiItem fields with the same fallbacks and prefix the
 * balloon path with MapperUtil's image base. The ADNpc and ItemBox converters copy only the values
 * passed in.
 */
package com.callalin.tm.data.mapper

import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.widget.ADNpc
import com.callalin.tm.data.model.widget.ItemBox
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.WidgetData
import com.callalin.tm.data.model.widget.WidgetPositionType

/**
 * Only name (the public id) falls back to the publicid argument; themeNick always comes from
 * themenick, which defaults to "". Without a codiItem, text and style fields take the defaults below.
 */
fun WidgetData.convertToMyWidget(
    publicid: String = "",
    themenick: String = ""
): MyWidget {
    // Read fresh on each call, so the base follows whichever live or review host MapperUtil picks
    // at that moment.
    val imageBaseUrl = MapperUtil.getImageBaseUrl()
    val myCodi = this.codiItem
    // Example: commentCount 5 and commentReadCount 3 give noReadMessageCnt 2. A motion of "12"
    // gives 12, while a missing or non-numeric motion gives -1. as? yields null for a duration
    // that is not an ArrayList, and the element type is not checked at runtime.
    return MyWidget(
        characterImageUrl = this.codiItem?.equipments?.avatarImageUrl,
        name = this.publicId ?: publicid,
        themeNick = themenick,
        codiText = this.codiItem?.texts ?: "",
        codiTextColor = this.codiItem?.textcolor,
        backgroundUrl =  this.codiItem?.backgroundUrl,
        fontsize = this.codiItem?.fontsize ?: "1",
        speechBubbleUrl = imageBaseUrl + this.codiItem?.balloonUrl,
        widgetPositionType =  myCodi?.convertWidgetPositionType()?: WidgetPositionType.RIGHT,
        complain = this.extendData?.complain ?: 0,
        noReadMessageCnt = (this.commentCount - this.commentReadCount),
        codistyle = this.codiItem?.codiStyle ?: 0L,
        _imageDuration = this.codiItem?.equipments?.duration as? ArrayList<Int>,
        imageAdd = this.codiItem?.equipments?.imageAdd ?: 0L,
        todayLikeCount = this.todayLikeCount,
        motion = this.codiItem?.equipments?.motion?.toLongOrNull() ?: -1L,
        codiItem = this.codiItem
    )
}

/**
 * Only the two arguments reach the widget; every other MyWidget property keeps its constructor
 * default.
 */
fun ADNpc.convertToMyWidget(characterImageUrl: String, codiText: String): MyWidget {
    return MyWidget(
        characterImageUrl = characterImageUrl,
        codiText = codiText,
    )
}

/**
 * Same as the ADNpc form, but the text is also left at its default.
 */
fun ItemBox.convertToMyWidget(characterImageUrl: String): MyWidget {
    return MyWidget(
        characterImageUrl = characterImageUrl,
    )
}

/**
 * Unlike convertToMyWidget, name, themeNick, relation and complain come from this object with
 * no fallback, and todayLikeCount is not set.
 */
fun WidgetData.convertMatchedToMyWidget(): MyWidget {
    val imageBaseUrl = MapperUtil.getImageBaseUrl()
    val myCodi = this.codiItem
    // The codiItem fields and noReadMessageCnt are mapped exactly as in convertToMyWidget, so the
    // same traced examples apply here.
    return MyWidget(
        characterImageUrl = this.codiItem?.equipments?.avatarImageUrl,
        name = this.publicId,
        themeNick = this.themenick,
        relation = this.relation,
        codiText = this.codiItem?.texts ?: "",
        codiTextColor = this.codiItem?.textcolor,
        backgroundUrl =  this.codiItem?.backgroundUrl,
        fontsize = this.codiItem?.fontsize ?: "1",
        speechBubbleUrl = imageBaseUrl + this.codiItem?.balloonUrl,
        widgetPositionType =  myCodi?.convertWidgetPositionType()?: WidgetPositionType.RIGHT,
        complain = this.complain ?: 0,
        noReadMessageCnt = (this.commentCount - this.commentReadCount),
        codistyle = this.codiItem?.codiStyle ?: 0L,
        _imageDuration = this.codiItem?.equipments?.duration as? ArrayList<Int>,
        imageAdd = this.codiItem?.equipments?.imageAdd ?: 0L,
        motion = this.codiItem?.equipments?.motion?.toLongOrNull() ?: -1L,
        codiItem = this.codiItem
    )
}
