package com.callalin.tm.data.type

enum class AvatarItemType(val value: String) {
    GE("GE"), //전신 (의상)
    SK("SK"), //피부
    FA("FA"), //얼굴
    HR("HR"), //헤어
    CP("CP"), //모자
    FC("FC"), //장식성 얼굴
    EY("EY"), //눈장식
    EA("EA"), // 귀
    CT("CT"), //상의
    PA("PA"), //하의
    SO("SO"), //신발
    GL("GL"), //장갑
    CA("CA"), //망토
    SI("SI"), //보조무기
    WP("WP"), //무기
    CW("CW"), //코스튬무기
    JT("JT"), //재킷
    ET("ET"); //기타
    companion object {
        /**
         * Returns null for an unknown code instead of falling back to a default entry.
         */
        fun from(value: String): AvatarItemType? {
            return AvatarItemType.values().firstOrNull { it.value == value }
        }
    }
}
