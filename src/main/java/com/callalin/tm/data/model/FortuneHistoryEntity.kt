/*
 * Room maps each row of the fortune_history table to this entity.
 */
package com.callalin.tm.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "fortune_history")
data class FortuneHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val fortuneId: String,
    val date: String,
)
