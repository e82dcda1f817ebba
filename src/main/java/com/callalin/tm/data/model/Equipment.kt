package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.Motion
import com.callalin.tm.util.MyCharacterAnimation
import java.io.Serializable

/**
 * Gson maps the JSON keys in SerializedName onto these fields. For example, the "top" key fills
 * longCoat and "faceacc" fills accessoryFace.
 */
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
     * Parses indexStr as a position in Motion.entries, then looks up the frame whose id equals
     * that entry's code. Returns null for non-numeric text, an out-of-range index, or a null code.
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
     * A null image URL becomes empty, and a null motion or emotion becomes "0".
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
            // A null motion falls back to "0", the first Motion entry.
            val motionValue = findMotionFrameByIndex(motion ?: "0")
            // Duration 리스트가 있으면 반환, 없으면 빈 리스트
            return motionValue?.duration ?: emptyList()
        }

    /**
     * Comes from the matched frame's maxIndex, not from the serialized imageadd field.
     */
    val imageAdd: Long
        get() {
            val motionValue = findMotionFrameByIndex(motion ?: "0")
            // maxIndex가 있으면 반환, 없으면 0
            return motionValue?.maxIndex ?: 0
        }
}
