package com.callalin.core_ktx.core.networking.rpcs.community.model

data class NXPCommunityBanner(

    // 배너제목
    val title: String?,

    // 배너이미지 (세로형)
    val verticalImageUrl: String?,

    // 배너이미지 (가로형)
    val horizontalImageUrl: String?,

    // 이미지(웹)
    val webImageUrl: String?,

    // Link 타입
    val linkType: String,

    // 링크 값
    val linkValue: String,

    // 배너 ID
    val bannerId: Long,

    // 공개범위
    val exposureType: String,

    // 오픈일
    val startDate: String,

    // 종료일
    val endDate: String,

    val osType: String

) {

    // Only banners whose image URLs are both present and empty count as empty
    fun isEmptyBanner() = horizontalImageUrl?.isEmpty() == true
            && verticalImageUrl?.isEmpty() == true


    enum class LinkType(private val code: Int) {
        WEB_LINK(0),
        THREAD(1),
        BOARD(2),
        META(3),
        CUSTOM_VIEW(4),
        TAB(5),
        INSIGN_AUTH(6),
        NONE(999);

        /**
         * Returns the numeric code as text, so NONE gives "999", not the constant name.
         */
        fun getValue() = "$code"

        companion object {
            /**
             * Exact, case-sensitive name match; unknown names give null instead of the exception
             * valueOf throws.
             */
            fun valueOrNullOf(name: String) = values().find { it.name == name }
        }

    }
}
