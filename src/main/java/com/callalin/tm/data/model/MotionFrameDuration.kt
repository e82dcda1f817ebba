package com.callalin.tm.data.model

/**
 * Five frames give maxIndex 4; zero frames give -1.
 */
data class MotionFrameDuration (
	// 모션 ID
	val id: String,
	// 모션 프레임 갯수
	val numOfFrame: Int,
	// 모션 재생 시간
	val duration: List<Int>
) {
	// 모션 프레임 최대 인덱스
	val maxIndex get() = numOfFrame - 1
}
