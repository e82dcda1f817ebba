package com.callalin.tm.data.model.request.maple_character

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.request.Device

/**
 * 메이플스토리 기본 캐릭터를 지정하기 위한 요청 데이터 클래스.
 *
 * @property nexonSn 시리얼 넘버 (`nexonsn`)
 * @property worldId 월드 ID (`worldid`)
 * @property charId 캐릭터 ID (`charid`)
 * @property charName 캐릭터 이름 (`charname`)
 * @property avatarImageUrl 캐릭터 이미지 URL (`imageurl`)
 * @property bias 캐릭터 바이어스 정보 (`bias`)
 * @property uuid UUID (`uuid`)
 * @property adidoridfa ADID 또는 IDFA (`adidoridfa`)
 * @property appsetidoridfv App Set ID 또는 IDFV (`appsetidoridfv`)
 * @property npacode NPA 코드 (`npacode`)
 * @property ngsmtoken NGSM 토큰 (`ngsmtoken`)
 * @property ngsmVersion NGSM 버전 (`ngsmversion`)
 * @property device 디바이스 정보 (`device`)
 * @property market 마켓 정보 (`market`)
 * @property toycountrycode 국가 코드 (`toycountrycode`)
 * @property language 언어 코드 (`language`)
 * @property accessId 접근 ID (`accessid`)
 * @property secretKey 비밀 키 (`secretkey`)
 * @property firstContact 초기 접근 여부 (`firstcontact`)
 * @property testAuth 테스트 인증 값 (`testauth`), 선택적 (기본값: `null`)
 */
data class SetBaseMapleStoryCharacterRequest(
    @SerializedName("nexonsn") val nexonSn: Long,
    @SerializedName("worldid") val worldId: String,
    @SerializedName("charid") val charId: String,
    @SerializedName("charname") val charName: String,
    @SerializedName("imageurl") val avatarImageUrl: String,
    @SerializedName("bias") val bias: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("adidoridfa") val adidoridfa: String,
    @SerializedName("appsetidoridfv") val appsetidoridfv: String,
    @SerializedName("npacode") val npacode: String,
    @SerializedName("ngsmtoken") val ngsmtoken: String,
    @SerializedName("ngsmversion") val ngsmVersion: Int,
    @SerializedName("device") val device: Device,
    @SerializedName("market") val market: Int,
    @SerializedName("toycountrycode") val toycountrycode: String,
    @SerializedName("language") val language: String,
    @SerializedName("accessid") val accessId: String,
    @SerializedName("secretkey") val secretKey: String,
    @SerializedName("firstcontact") val firstContact: Boolean,
    @SerializedName("testauth") val testAuth: String? = null
)
