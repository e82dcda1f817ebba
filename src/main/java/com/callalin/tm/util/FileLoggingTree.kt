/*
 * Defines a Timber tree that still logs to Logcat like DebugTree and also appends chosen messages
 * to one text file per local date under filesDir/logs. log() forwards to Logcat first and then
 * applies the priority and tag filters before formatting a line. The companion object plants
 * preset filter combinations.
 */
package com.callalin.tm.util

import android.content.Context
import android.util.Log

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * Timber용 파일 로깅 트리 - 파일에 로그를 저장합니다.
 * 로그는 logs 디렉토리 아래 날짜별로 저장됩니다.
 */
class FileLoggingTree(
    private val context: Context,
    private val minPriorityForFile: Int = Log.INFO,
    private val tagsForFile: Set<String>? = null
) : Timber.DebugTree() {
    
    /**
     * The directory is created once, when the tree is constructed.
     */
    private val logDir: File = File(context.filesDir, "logs").apply {
        if (!exists()) {
            mkdirs()
        }
    }
    
    /**
     * The date comes from the device locale and clock, so a new file starts at local midnight;
     * this class never deletes old files.
     */
    private fun getLogFile(): File {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = dateFormat.format(Date())
        return File(logDir, "log_$today.txt")
    }
    
    private fun writeLogToFile(priority: Int, tag: String?, message: String, t: Throwable?) {
        val dateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        val timestamp = dateFormat.format(Date())
        
        val priorityString = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> priority.toString()
        }
        
        val tagName = tag ?: "NO_TAG"
        // Lines look like "12:34:56.789 I/Tag: text", followed by a stack trace when one is given.
        val logMessage = StringBuilder().apply {
            append(timestamp)
            append(" ")
            append(priorityString)
            append("/")
            append(tagName)
            append(": ")
            append(message)
            append("\n")
            
            if (t != null) {
                append(Log.getStackTraceString(t))
                append("\n")
            }
        }.toString()
        
        try {
            // appendText opens, writes and closes the file for each message.
            getLogFile().appendText(logMessage)
        } catch (e: IOException) {
            // Android's Log is used instead of Timber so that a write failure does not re-enter
            // this tree.
            Log.e("FileLoggingTree", "Error writing log to file", e)
        }
    }
    
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Logcat gets every message before any file filter applies.
        super.log(priority, tag, message, t)
        
        // 로그 레벨이 설정한 최소 레벨보다 낮으면 기록하지 않음
        if (priority < minPriorityForFile) {
            return
        }
        
        // 특정 태그만 필터링하는 경우
        if (tagsForFile != null && (tag == null || !tagsForFile.contains(tag))) {
            return
        }
        
        writeLogToFile(priority, tag, message, t)
    }
    
    companion object {
        /**
         * 기본 설정으로 파일 로깅 트리를 생성합니다
         */
        fun plantDefault(context: Context) {
            // Planting adds a tree next to any existing ones, so planting twice writes each line
            // twice.
            Timber.plant(FileLoggingTree(context))
        }
        
        /**
         * 특정 태그에 대해서만 파일에 로그를 기록합니다
         */
        fun plantWithTags(context: Context, minPriorityForFile: Int = Log.DEBUG, vararg tags: String) {
            // Calling this with no tags gives an empty set, so nothing is written to the file.
            Timber.plant(FileLoggingTree(context, minPriorityForFile, tags.toSet()))
        }
        
        /**
         * 에러 로그만 파일에 기록합니다
         */
        fun plantErrorsOnly(context: Context) {
            Timber.plant(FileLoggingTree(context, Log.ERROR))
        }
    }
}
