package com.callalin.tm.data.model.alarm

/**
 * 미션 종류
 * **/
enum class AlarmMissionType(val id: Int) {
    NONE(0),                    //선택한 미션 없음
    SAME_ARROW(1),              //동일한 위치 화살표
    MUSHROOM_CENTURY(2),        //무인 세기
    SAME_CARD(3),               //카드 짝 맞추기
    PLUS_INPUT(4),              //덧셈 입력하기
    /**
     * Declared out of id order, so ordinal and id differ from here on; match on id, never ordinal.
     */
    BALOG_SHAKE(8),             //발록 맨손 흔들기
    BALOG(5),                   //발록 타격하기
    PAPULATUS(6),               //파풀라투스 쐐기 베기
    RANDOM(7)                   //랜덤
}
