package com.callalin.core_ktx.core.networking.rpcs.community.model

import com.google.gson.annotations.SerializedName

data class NXPCommunityHome(

    // 사용자 커뮤니티 ID
    val communityId: Long?,

    // 홈 타입 : [TYPE1, TYPE2, TYPE3, TYPE4]
    val communityHomeType: Type?,

    // 첫 번째 위치
    val place1: Place?,

    // 두 번째 위치
    val place2: Place?,

    // 세 번째 위치
    val place3: Place?,

    val regionChangeList: List<NXPCommunityHome>? = null

    ) {

    data class Place(

        // 배너 정보
        val banners: List<NXPCommunityBanner>,

        // 스레드 정보
        val threads: List<NXPCommunityThread>

    )

    enum class Type(val type: String){

        /**
         * Gson maps the JSON string to the constant through these annotations; each string equals
         * the constant name.
         */
        @SerializedName("TYPE1")
        TYPE1("TYPE1"),

        @SerializedName("TYPE2")
        TYPE2("TYPE2"),

        @SerializedName("TYPE3")
        TYPE3("TYPE3"),

        @SerializedName("TYPE4")
        TYPE4("TYPE4");

        companion object {

            /**
             * Returns null for unknown or differently cased names rather than throwing.
             */
            fun valueOrNullOf(name: String) = values().find { it.name == name }
        }
    }
}
