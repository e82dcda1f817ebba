package com.callalin.tm.data.type

/**
 * Which music list a screen shows.
 */
enum class BgmViewType {
    TYPE_1, //전체 재생 가능한 리스트
    TYPE_2, //취향별 픽 (MD가 선곡한 리스트)
    TYPE_3 //관련 라이프 스타일 - 테마 (현재 설정한 테마로 필터링된 리스트)
}
