/*
 * Holds one footprint message together with its author, reactions and profile styling; every field
 * has a default, so Kotlin also generates a no-argument constructor.
 */
package com.callalin.tm.data.model

import com.callalin.tm.data.model.comment.Reaction

/**
 * Only complain, reactions, codiItem and the two profile colours are var and can change after
 * construction.
 */
data class FootprintData(
    val seqId: Long = -1L,
    val themeId: String = "",
    val themeNick: String = "",
    val message: String = "",
    val like: Boolean = false,
    val createDate: String = "",
    val isReport: Boolean = false,
    val relation: Int = 0,
    val characterImgUrl: String = "",
    val isMine : Boolean = false, // 내가 쓴 한마디 인가.
    val commentId : Long = -1L, // 한마디 ID
    var complain : Long = -1L, // 신고당한 카운트
    var reactions : List<Reaction>? = null,
    val historyno: Long = -1L,

    var codiItem: CodiItem? = null,
    var profileBackground : String = "#ffffff",
    var profileOutline : String = "#ffffff",
)
