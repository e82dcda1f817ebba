/*
 * Supplies a fixed list of content categories, one for each chip type, in the order the enum
 * declares them.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.model.content.ContentCategory
import javax.inject.Inject

class CategoryChipLocalDatasource @Inject constructor() {
    /**
     * Each chip type carries an explicit integer id, 0 through 6 in declaration order, which does
     * not depend on the entry's ordinal.
     */
    enum class CategoryChipName(val id: Int) {
        THEME_CATALOG_THEME(0),
        THEME_CATALOG_WIDGET(1),
        THEME_CATALOG_BG(2),
        THEME_CATALOG_WATCH(3),
        THEME_CATALOG_KAKAOTALK(4),
        THEME_CATALOG_GOODNOTE(5),
        THEME_CATALOG_PC_BG(6),
    }

    /**
     * Built once per instance, so every caller of the same instance shares this list, with exactly
     * one entry for each chip type.
     */
    val contentCategoryList: List<ContentCategory> = listOf(
        ContentCategory(categoryChipType = CategoryChipName.THEME_CATALOG_THEME),
        ContentCategory(categoryChipType = CategoryChipName.THEME_CATALOG_WIDGET),
        ContentCategory(categoryChipType = CategoryChipName.THEME_CATALOG_BG),
        ContentCategory(categoryChipType = CategoryChipName.THEME_CATALOG_WATCH),
        ContentCategory(categoryChipType = CategoryChipName.THEME_CATALOG_KAKAOTALK),
        ContentCategory(categoryChipType = CategoryChipName.THEME_CATALOG_GOODNOTE),
        ContentCategory(categoryChipType = CategoryChipName.THEME_CATALOG_PC_BG),
    )
}
