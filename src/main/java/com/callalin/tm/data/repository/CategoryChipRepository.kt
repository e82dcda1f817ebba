/*
 * Gives read access to the local data source's content category list, either whole or one entry
 * picked by its index.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.CategoryChipLocalDatasource
import com.callalin.tm.data.model.content.ContentCategory
import javax.inject.Inject

class CategoryChipRepository @Inject constructor(
    private val categoryChipLocalDatasource: CategoryChipLocalDatasource
) {
    /**
     * Walks the list with indices until one equals positon. A negative or too-large position
     * returns null instead of throwing: with three items, positon 5 yields null.
     */
    fun getContentCategoryItem(positon: Int): ContentCategory? {
        categoryChipLocalDatasource.contentCategoryList.withIndex().forEach { (index, item) ->
            if (index == positon) return item
        }
        return null
    }

    fun getContentCategoryList(): List<ContentCategory> {
        return categoryChipLocalDatasource.contentCategoryList
    }
}
