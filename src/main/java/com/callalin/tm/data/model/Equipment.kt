/*
 * Equipment holds an avatar's parts as nullable strings, which Gson fills from the JSON keys named
 * in each SerializedName, plus a motion and an emotion. The motion string is read as an index into
 * Motion.entries, and that entry's code selects a row of the file-level motionFrames table, which
 * yields the frame durations and the frame count. avatarImageUrl passes the stored url, motion and
 * emotion to MyCharacterAnimation, replacing nulls with defaults. The extension functions turn an
 * Equipment back into JSON, or into one image-code request item per avatar part type.
 */
package com.callalin.tm.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.Motion
import com.callalin.tm.util.MyCharacterAnimation
import java.io.Serializable
import com.callalin.tm.data.model.request.ImageCodeRequestItem
import com.callalin.tm.data.type.AvatarItemType

data class Equipment(
    @SerializedName("skin") val skin: String?,
    @SerializedName("hair") val hair: String?,
    @SerializedName("cap") val cap: String?,
    @SerializedName("face") val face: String?,
    @SerializedName("faceacc") val accessoryFace: String?,
    @SerializedName("eyeacc") val accessoryEyes: String?,
    @SerializedName("shoes") val shoes: String?,
    @SerializedName("top") val longCoat: String?,
    @SerializedName("earacc") val earAcc: String?,
    @SerializedName("gloves") val gloves: String?,
    @SerializedName("bottom") val bottom: String?,
    @SerializedName("cape") val cape: String?,
    @SerializedName("shield") val shield: String?,
    @SerializedName("weapon") val weapon: String?,
    @SerializedName("motion") val motion: String?,
    @SerializedName("emotion") val emotion: String?,
    @SerializedName("imageadd") private val imageadd: Int,
    @SerializedName("imagedura") private val imagedura: List<Int>,
    @SerializedName("imageurl") private val _avatarImageUrl: String?
) : Serializable {

    /**
     * Gives null when the string is not an integer, when the index is outside Motion.entries
     * (getOrNull also rejects negatives), when that entry has no code, or when no table row has
     * that id; for example, if index 2's code were "A02", the result would be 4 frames of 180
     * each.
     */
    private fun findMotionFrameByIndex(indexStr: String?): MotionFrameDuration? {
        // 숫자 인덱스 검증
        val index = indexStr?.toIntOrNull() ?: return null
        
        // Motion enum에서 값 가져오기
        val motionValue = Motion.entries.getOrNull(index)
            ?: return null  // 인덱스 범위 초과 방지
        
        val motionCode = motionValue.code
            ?: return null  // 코드가 null이면 조기 반환
        
        // 동적 Duration 리스트에서 검색
        return motionFrames.firstOrNull { it.id == motionCode }
    }

    /**
     * Recomputed on every read, with a null url sent as an empty string and a null motion or
     * emotion sent as "0".
     */
    val avatarImageUrl: String
        get() = MyCharacterAnimation.getImageUrl(this._avatarImageUrl ?: "", motion ?: "0", emotion ?: "0")

    /**
     * 모션에 해당하는 프레임별 duration 목록을 반환한다.
     * 해당 모션이 없는 경우 빈 리스트를 반환한다.
     * @return List<Int> duration
     * 각 프레임 시간
     */
    val duration: List<Int>
        get() {
            // A null motion is looked up as index 0, the first Motion entry, rather than treated
            // as having no motion.
            val motionValue = findMotionFrameByIndex(motion ?: "0")
            // Duration 리스트가 있으면 반환, 없으면 빈 리스트
            return motionValue?.duration ?: emptyList()
        }

    /**
     * Frame count comes from the table's maxIndex, so a motion matching "A31" gives 5; any failed
     * lookup gives 0.
     */
    val imageAdd: Long
        get() {
            val motionValue = findMotionFrameByIndex(motion ?: "0")
            // maxIndex가 있으면 반환, 없으면 0
            return (motionValue?.maxIndex ?: 0).toLong()
        }
}

/**
 * Rows are shared by every Equipment and matched on id with firstOrNull, so each id must appear
 * once; in every row the count equals the length of its duration list.
 */
private val motionFrames = arrayListOf(
    MotionFrameDuration("A00", 3, arrayListOf(500, 500, 500)),
    MotionFrameDuration("A01", 3, List(3) { 400 }),
    MotionFrameDuration("A02", 4, List(4) { 180 }),
    MotionFrameDuration("A03", 4, List(4) { 400 }),
    MotionFrameDuration("A04", 1, List(1) { 400 }),
    MotionFrameDuration("A05", 2, arrayListOf(300, 300)),
    MotionFrameDuration("A06", 1, List(1) { 400 }),
    MotionFrameDuration("A07", 1, List(1) { 400 }),
    MotionFrameDuration("A08", 2, List(2) { 400 }),
    MotionFrameDuration("A09", 2, List(2) { 400 }),
    MotionFrameDuration("A10", 3, List(3) { 400 }),
    MotionFrameDuration("A11", 3, List(3) { 400 }),
    MotionFrameDuration("A12", 2, arrayListOf(300, 400)),
    MotionFrameDuration("A13", 3, arrayListOf(300, 150, 350)),
    MotionFrameDuration("A14", 3, List(3) { 400 }),
    MotionFrameDuration("A15", 3, List(3) { 400 }),
    MotionFrameDuration("A16", 4, List(4) { 400 }),
    MotionFrameDuration("A17", 3, List(3) { 400 }),
    MotionFrameDuration("A18", 3, List(3) { 400 }),
    MotionFrameDuration("A19", 4, List(4) { 400 }),
    MotionFrameDuration("A20", 3, List(3) { 400 }),
    MotionFrameDuration("A21", 3, List(3) { 400 }),
    MotionFrameDuration("A22", 3, List(3) { 400 }),
    MotionFrameDuration("A23", 4, List(4) { 400 }),
    MotionFrameDuration("A24", 2, List(2) { 400 }),
    MotionFrameDuration("A25", 2, List(2) { 400 }),
    MotionFrameDuration("A26", 3, List(3) { 400 }),
    MotionFrameDuration("A27", 3, List(3) { 400 }),
    MotionFrameDuration("A28", 3, List(3) { 400 }),
    MotionFrameDuration("A29", 4, List(4) { 400 }),
    MotionFrameDuration("A30", 3, List(3) { 400 }),
    MotionFrameDuration("A31", 5, List(5) { 400 }),
    MotionFrameDuration("A32", 3, List(3) { 400 }),
    MotionFrameDuration("A33", 1, List(1) { 1000 }),
    MotionFrameDuration("A34", 4, List(4) { 400 }),
    MotionFrameDuration("A35", 3, List(3) { 400 }),
    MotionFrameDuration("A36", 1, List(1) { 400 }),
    MotionFrameDuration("A37", 2, List(2) { 400 }),
    MotionFrameDuration("A38", 2, List(2) { 400 }),
    MotionFrameDuration("A39", 2, List(2) { 400 }),
    MotionFrameDuration("A40", 2, List(2) { 400 }),
    MotionFrameDuration("A41", 1, List(1) { 400 })
)

/**
 * The equipment as JSON, under the keys it is read from.
 */
fun Equipment.toJson(): String = Gson().toJson(this)

/**
 * Builds one request item for each AvatarItemType, in declaration order; because the when is
 * exhaustive over the enum, a new type will not compile until it gets a branch here. For example,
 * hair "30000" gives HR with itemId 30000 and visible, while a null or non-numeric cap gives CP
 * with -1 and not visible.
 */
fun Equipment.toImageCodeRequestList(): List<ImageCodeRequestItem> {
    return AvatarItemType.values().map { type ->
        val itemId = when (type) {
            AvatarItemType.FA -> face?.toIntOrNull()
            AvatarItemType.SK -> skin?.toIntOrNull()
            AvatarItemType.HR -> hair?.toIntOrNull()
            AvatarItemType.CP -> cap?.toIntOrNull()
            AvatarItemType.GL -> gloves?.toIntOrNull()
            AvatarItemType.CA -> cape?.toIntOrNull()
            // CT reads longCoat, which Gson fills from the "top" key, and PA below reads bottom.
            AvatarItemType.CT -> longCoat?.toIntOrNull()
            AvatarItemType.PA -> bottom?.toIntOrNull()
            AvatarItemType.WP -> weapon?.toIntOrNull()
            AvatarItemType.SI -> shield?.toIntOrNull()
            AvatarItemType.SO -> shoes?.toIntOrNull()
            AvatarItemType.EA -> earAcc?.toIntOrNull()
            AvatarItemType.FC -> accessoryFace?.toIntOrNull()
            AvatarItemType.EY -> accessoryEyes?.toIntOrNull()
            // These four types have no field in Equipment, so they always go out as -1 and not
            // visible.
            AvatarItemType.GE, AvatarItemType.CW, AvatarItemType.JT, AvatarItemType.ET -> null
        } ?: -1

        // isVisible is derived only from the -1 sentinel, so a real item id of -1 would also read as
        // unequipped.
        ImageCodeRequestItem(
            part = type.value,
            itemId = itemId,
            isVisible = itemId != -1
        )
    }
}
