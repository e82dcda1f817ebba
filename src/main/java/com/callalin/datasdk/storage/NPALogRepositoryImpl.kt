/*
 * A process-wide wrapper around one SQLite table of pending logs. initialize must run first; until
 * then every call does nothing and returns false, an empty list or 0. insertLog adds one row per
 * log, and selectLogs reads the oldest rows by ascending id. deleteLogs removes rows by the ids
 * that selectLogs returned. countLogs gives the current row count.
 */
package com.callalin.datasdk.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.callalin.datasdk.log.NXPLog
import com.callalin.datasdk.util.NPAConvertUtil
import com.callalin.datasdk.util.NXDLogger

/**
 * The queue of logs waiting to be sent, kept in the SDK's SQLite database so logs survive a
 * restart. Each row holds one log as JSON with its log key and creation time.
 */
internal class NPALogRepositoryImpl private constructor() {

    /**
     * A stored log: its row id, log key, creation time (epoch ms) and JSON text.
     */
    data class StoredLog(val id: Long, val logKey: Long, val logTime: Long, val json: String)

    private var helper: LogDatabaseHelper? = null

    fun initialize(context: Context) {
        // Only the first call creates the helper; later calls keep it, even when they pass another
        // context.
        if (helper == null) {
            // The singleton keeps the application context rather than the caller's, so no activity
            // is held alive by it.
            helper = LogDatabaseHelper(context.applicationContext)
        }
    }

    /**
     * Stores a created log; false when the database is not open or the insert fails.
     */
    fun insertLog(logKey: Long, log: NXPLog): Boolean {
        // The first writableDatabase access opens the database file and runs onCreate if the table
        // does not exist yet.
        val database = helper?.writableDatabase ?: return false
        return try {
            val values = ContentValues().apply {
                put(COLUMN_LOG_KEY, logKey)
                // The stored time is the log's own creation time, not the time of the insert.
                put(COLUMN_LOG_TIME, log.createLogTime)
                put(COLUMN_JSON, NPAConvertUtil.convertMapToString(log.log))
            }
            // SQLiteDatabase.insert returns -1 on failure, which becomes false here.
            database.insert(TABLE_LOG, null, values) != -1L
        } catch (e: Exception) {
            NXDLogger.e("insertLog failed: $e")
            false
        }
    }

    /**
     * The oldest stored logs, at most limit of them.
     */
    fun selectLogs(limit: Int): List<StoredLog> {
        val database = helper?.readableDatabase ?: return emptyList()
        val logs = mutableListOf<StoredLog>()
        // Ordering by the autoincrement id gives insertion order. A limit of 10 returns at most
        // the 10 oldest rows, or fewer if the table holds less.
        database.query(
            TABLE_LOG,
            arrayOf(COLUMN_ID, COLUMN_LOG_KEY, COLUMN_LOG_TIME, COLUMN_JSON),
            null, null, null, null,
            "$COLUMN_ID ASC",
            limit.toString()
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // The column indexes follow the projection above: id, logkey, logtime, json.
                logs.add(StoredLog(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3)))
            }
        }
        return logs
    }

    fun deleteLogs(ids: List<Long>) {
        val database = helper?.writableDatabase ?: return
        // Runs one delete per id, with no transaction. An id that no longer exists deletes
        // nothing.
        ids.forEach { id -> database.delete(TABLE_LOG, "$COLUMN_ID = ?", arrayOf(id.toString())) }
    }

    fun countLogs(): Long {
        val database = helper?.readableDatabase ?: return 0L
        return android.database.DatabaseUtils.queryNumEntries(database, TABLE_LOG)
    }

    private class LogDatabaseHelper(context: Context) :
        SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            // AUTOINCREMENT never reuses a deleted row's id, so ordering by id stays in insertion
            // order.
            db.execSQL(
                "CREATE TABLE $TABLE_LOG ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$COLUMN_LOG_KEY INTEGER, $COLUMN_LOG_TIME INTEGER, $COLUMN_JSON TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // A version change drops the table, along with any logs still queued, and then
            // recreates it empty.
            db.execSQL("DROP TABLE IF EXISTS $TABLE_LOG")
            onCreate(db)
        }
    }

    companion object {
        private const val DATABASE_NAME = "nxd_analytics_log.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_LOG = "log"
        private const val COLUMN_ID = "id"
        private const val COLUMN_LOG_KEY = "logkey"
        private const val COLUMN_LOG_TIME = "logtime"
        private const val COLUMN_JSON = "json"

        private val sharedInstance by lazy { NPALogRepositoryImpl() }

        fun getInstance(): NPALogRepositoryImpl = sharedInstance
    }
}
