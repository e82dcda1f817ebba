/*
 * Room row for the action_duration table, keyed by id, with total and frame already parsed to
 * integers.
 */
package com.callalin.tm.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "action_duration")
data class ActionDurationEntity (
    @PrimaryKey
    val id: Long,
    val pose: String,
    val desc: String?,
    val total: Int,
    val frame: List<Int>?
)
