/*
 * Wraps a single category chip name from the local chip datasource.
 */
package com.callalin.tm.data.model.content

import com.callalin.tm.data.datasource.local.CategoryChipLocalDatasource

data class ContentCategory(val categoryChipType: CategoryChipLocalDatasource.CategoryChipName)
