/*
 * One page of community threads plus paging counts; defaults are an empty list and zeros, with
 * boardTitle an empty string.
 */
package com.callalin.platform.ui.community.models

data class NUICommunityThreadsInfo (
    val threads: List<NUICommunityThread> = emptyList(),
    val totalElements: Int = 0,
    val totalPages: Int = 0,
    val numberOfElements: Int = 0,
    val boardTitle: String? = ""
)
