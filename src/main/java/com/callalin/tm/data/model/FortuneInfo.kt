package com.callalin.tm.data.model

data class FortuneInfo(
    val id: String = "",
    val desc_cnb: String = "",
    val desc_jp: String = "",
    val desc_ko: String = "",
    val desc_cng: String = "",
    val desc_en: String = "",
){

    /**
     * Copies each language text into the camelCase fields of TMFortuneEntity.
     */
    fun toEntity() : TMFortuneEntity {
        return TMFortuneEntity(
            id = this.id,
            descCnb = this.desc_cnb,
            descJp = this.desc_jp,
            descKo = this.desc_ko,
            descCng = this.desc_cng,
            descEn = this.desc_en
        )
    }
}
