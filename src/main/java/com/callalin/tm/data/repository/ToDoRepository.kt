/*
 * Forwards to-do, tag, ordering and statistics requests to the remote data source. Each method
 * returns the data source's NetworkResult unchanged and keeps no cache or state, so every call
 * reaches the data source again.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.ToDoRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.response.TMToDoTagList
import com.callalin.tm.data.model.response.ToDo
import com.callalin.tm.data.model.response.ToDoInfo
import com.callalin.tm.data.model.response.ToDoResult
import com.callalin.tm.data.model.response.ToDoTag
import com.callalin.tm.data.model.todo.TodoStatistics
import com.callalin.tm.util.TimeUtil
import javax.inject.Inject

/**
 * ToDo (대화방 내 할 일 기능) 관련 레포지토리 입니다.
 * @property toDoRemoteDataSource ToDo remote데이터 소스
 */
class ToDoRepository @Inject constructor(private val toDoRemoteDataSource: ToDoRemoteDataSource) {
    suspend fun getToDoList(toDoReq: Int): NetworkResult<ToDoInfo> = toDoRemoteDataSource.getToDoList(toDoReq)

    suspend fun setToDo(toDo: ToDo): NetworkResult<ToDoResult> = toDoRemoteDataSource.setToDo(toDo)

    suspend fun delToDo(toDoId: Long): NetworkResult<*> = toDoRemoteDataSource.delToDo(toDoId)

    suspend fun delToDoList(toDoList: List<Long>): NetworkResult<*> = toDoRemoteDataSource.delToDoList(toDoList)

    /**
     * The id list is passed through in the order given.
     */
    suspend fun setSortToDo(toDoIdList: List<Long>): NetworkResult<*> = toDoRemoteDataSource.setSortToDo(toDoIdList)

    suspend fun setToDoTag(toDoTag : ToDoTag): NetworkResult<ToDoTag> = toDoRemoteDataSource.setToDoTag(toDoTag)

    /**
     * Unlike setToDoTag, which returns one tag, this returns a TMToDoTagList.
     */
    suspend fun delToDoTag(tagId : Int): NetworkResult<TMToDoTagList> = toDoRemoteDataSource.delToDoTag(tagId)

    suspend fun getToDoTagList(): NetworkResult<TMToDoTagList> = toDoRemoteDataSource.getToDoTagList()

    /**
     * When baseTime is omitted, the current Unix epoch time is taken at each call.
     */
    suspend fun getDodoStatisticsData(baseTime: Long = TimeUtil.getCurrentUnixEpochTime()): NetworkResult<TodoStatistics> = toDoRemoteDataSource.getStatisticsData(baseTime)


}
