/*
 * Carries one fortune's id and its text in five language fields, and can turn itself into a
 * TMFortuneEntity.
 */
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
     * Copies each language text into the same-named fields of TMFortuneEntity.
     */
    fun toEntity() : TMFortuneEntity {
        // Plain field-by-field copy, so empty default texts stay empty in the entity.
        return TMFortuneEntity(
            id = this.id,
            desc_cnb = this.desc_cnb,
            desc_jp = this.desc_jp,
            desc_ko = this.desc_ko,
            desc_cng = this.desc_cng,
            desc_en = this.desc_en
        )
    }
}
