/*
 * Holds one avatar outfit record decoded from JSON with Gson, whose SerializedName keys map
 * lowercase fields to Kotlin properties; it is Serializable so it can be passed as a whole. Every
 * field is nullable, and the accessor methods turn absent values into defaults: the profile falls
 * back to a fixed Profile, the room public scope to ALL when the field is null, and the speech
 * balloon position to RIGHT when balloonLayout is null.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.type.RoomPublicScopeType
import java.io.Serializable

/**
 * 메이플 코디 아이템 정보입니다.
 */
data class CodiItem(
    @SerializedName("selectedlink") val selectedLink: SelectedLinkContent?,
    @SerializedName("codistyle") val codiStyle: Long?,
    @SerializedName("texts") val texts: String?,
    @SerializedName("textcolor") val textcolor: String?,
    @SerializedName("fontsize") val fontsize: String?,
    @SerializedName("profile") val _profile: Profile?,
    @SerializedName("equipments") val equipments: Equipment?,
    @SerializedName("widgetlayout") val widgetLayout: String?,
    @SerializedName("charmotion") val charMotion: String?,
    @SerializedName("charfacemotion") val charFaceMotion: String?,
    @SerializedName("textballoon") val textBalloon: String?,
    @SerializedName("nexonsn") val nexonSn: Long?,
    @SerializedName("maskednexonid") val maskedNexonId: String?,
    @SerializedName("balloonlayout") val balloonLayout: String?,
    @SerializedName("balloontype") val balloonType: String?,
    @SerializedName("background") val background: String?,
    @SerializedName("balloonurl") val balloonUrl: String?,
    @SerializedName("backgroundurl") val backgroundUrl: String?,
    @SerializedName("myroompublic") val myRoomPublicScope: Int?,
    @SerializedName("mapleimagekey") val mapleImageKey: String?,
    @SerializedName("worldid") val worldId: String?,
    @SerializedName("charid") val charId: String?,
    @SerializedName("charname") val charName: String?,
    @SerializedName("charimagehash") val avatarImageUrl: String?,
) : Serializable {

    companion object {
        /**
         * Has a getter and no backing field, so each read builds a new Profile from the three
         * fixed codes instead of sharing one instance.
         */
        val defaultProfile: Profile
            get() = Profile("10001001", "11001001", "12001001")
    }

    /**
     * 아바타 프로필
     */
    fun getProfile(): Profile = _profile ?: defaultProfile
    /**
     * Gives Kotlin callers property syntax for the same fallback that getProfile() returns when
     * _profile is null.
     */
    val profile: Profile
        /**
         * The JvmName is needed because this getter's default JVM name would be getProfile(),
         * which would clash with the function above.
         */
        @JvmName("profile") get() = getProfile()

    /**
     * 마이룸 공개 범위
     * @see RoomPublicScopeType
     */
    fun getMyRoomPublicScopeType(): RoomPublicScopeType =
        myRoomPublicScope?.let { RoomPublicScopeType.fromType(it) } ?: RoomPublicScopeType.ALL

    /**
     * 코디아이템(아바타), TM 말풍선 위치 타입
     */
    fun convertWidgetPositionType(): WidgetPositionType =
        balloonLayout?.let { WidgetPositionType.fromString(it) } ?: WidgetPositionType.RIGHT

}
