/*
 * Models a music library row, converts it to and from its entity and picks its display title. A
 * library whose id matches MAIN or FAVORITES shows a string resource as its title. Every other
 * library shows its stored title.
 */
package com.callalin.tm.data.model.bgm

import com.callalin.tm.R
import android.content.Context
import com.callalin.tm.data.db.entity.bgm.BgmLibraryEntity

data class BgmLibrary(
    val id: Long = 0L,
    val thumbnailUrl: String,
    private val _title: String,
    val createDate: Long,
) {
    companion object {
        fun fromEntity(entity: BgmLibraryEntity): BgmLibrary {
            return BgmLibrary(
                entity.id,
                entity.thumbnailUrl,
                entity.title,
                entity.createDate
            )
        }
    }

    // Built-in libraries use a localized string resource instead of the stored title
    fun getTitle(context: Context): String {
        return when {
            id == BgmLibraryType.MAIN.id -> {
                context.getString(R.string.bgm_category_service_tab)
            }

            id == BgmLibraryType.FAVORITES.id -> {
                context.getString(R.string.bgm_category_favorite_library)
            }

            else -> _title
        }
    }

    /**
     * Persists the raw _title, so the localized title from getTitle is never written back to the
     * entity.
     */
    fun toEntity(): BgmLibraryEntity {
        return BgmLibraryEntity(
            id,
            thumbnailUrl,
            _title,
            createDate
        )
    }
}
