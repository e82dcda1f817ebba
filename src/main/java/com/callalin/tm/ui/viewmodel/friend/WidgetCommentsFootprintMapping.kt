/*
 * Unwraps a successful network result of widget comments and converts its payload into a list of
 * footprint entries, passing the local item data source to the converter.
 */
package com.callalin.tm.ui.viewmodel.friend

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.mapper.convertToFootprintData
import com.callalin.tm.data.model.FootprintData
import com.callalin.tm.data.model.comment.WidgetComments

internal suspend fun mapWidgetComments(
    result: NetworkResult<WidgetComments>,
    tmItemLocalDataSource: TMItemLocalDataSource
): List<FootprintData> = (result as NetworkResult.Success).data.convertToFootprintData(
    tmItemLocalDataSource
)
