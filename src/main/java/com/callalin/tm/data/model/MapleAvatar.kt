package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from the snake_case JSON keys. Only the image URL and the hair, face, skin and
 * additional hair fields are nullable, so callers must handle their absence.
 */
data class MapleAvatar (
	// 사용자 월드 ID
	@SerializedName(value = "world_id")
	val worldId: String,
	// 캐릭터 ID
	@SerializedName(value = "gcid")
	val gcId: String,
	// 아바타 이미지(Url)
	@SerializedName(value = "image_url")
	val imageUrl: String?,
	// 헤어 정보
	@SerializedName(value = "gc_hair")
	val gcHair: String?,
	// 성형 정보
	@SerializedName(value = "gc_face")
	val gcFace: String?,
	// 피부 정보
	@SerializedName(value = "gc_skin")
	val gcSkin: String?,
	// 추가헤어 정보
	@SerializedName(value = "additional_gc_hair")
	val additionalGcHair: String?,
	// 본캐 여부 플래그
	@SerializedName(value = "master_gc_flag")
	val masterGcFlag: String,
	// 케릭터 명
	@SerializedName(value = "gc_name")
	val gcName: String,
	// 레벨
	@SerializedName(value = "gc_level")
	val gcLevel: Int,
	// 길드명
	@SerializedName(value = "gu_name")
	val guName: String,
	// 월드 명
	@SerializedName(value = "world_name")
	val worldName: String
)
