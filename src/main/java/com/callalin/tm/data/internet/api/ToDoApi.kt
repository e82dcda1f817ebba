/*
 * Declares suspend POST calls for to-do items, their tags, their sort order and their statistics.
 * Item calls list, set, delete one and delete a list, and tag calls get, set and delete. Where the
 * type argument is nullable, as in all three tag calls and the statistics call, a reply may carry
 * no payload object, so callers must handle null there. The delete, list-delete and sort calls
 * return Response<Any>, which leaves their payload untyped.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoDelListRequest
import com.callalin.tm.data.model.request.ToDoDelRequest
import com.callalin.tm.data.model.request.ToDoDelTagRequest
import com.callalin.tm.data.model.request.ToDoListRequest
import com.callalin.tm.data.model.request.ToDoSetRequest
import com.callalin.tm.data.model.request.ToDoSetSortRequest
import com.callalin.tm.data.model.request.ToDoSetToDoTagRequest
import com.callalin.tm.data.model.response.TMToDoTagList
import com.callalin.tm.data.model.response.ToDoInfo
import com.callalin.tm.data.model.response.ToDoResult
import com.callalin.tm.data.model.response.ToDoTag
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.data.model.todo.TodoStatistics
import com.callalin.tm.data.model.todo.TodoStatisticsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ToDoApi {
    @POST("/ml/maplethemebox/user/todo/list")
    suspend fun getToDoOList(@Body toDoListRequest: ToDoListRequest) : Response<ToDoInfo>

    @POST("/ml/maplethemebox/user/todo/set")
    suspend fun setToDo(@Body toDoSetRequest: ToDoSetRequest) : Response<ToDoResult>

    @POST("/ml/maplethemebox/user/todo/del")
    suspend fun delToDo(@Body toDoDelRequest: ToDoDelRequest) : Response<Any>

    @POST("/ml/maplethemebox/user/todo/tag/get")
    suspend fun getToDoTagList(@Body commonRequest: CommonRequest) : Response<TMToDoTagList?>

    @POST("/ml/maplethemebox/user/todo/tag/set")
    suspend fun setToDoTag(@Body toDoSetToDoTagRequest: ToDoSetToDoTagRequest) : Response<ToDoTag?>

    @POST("/ml/maplethemebox/user/todo/tag/del")
    suspend fun delToDoTag(@Body toDoDelTagRequest: ToDoDelTagRequest) : Response<TMToDoTagList?>

    @POST("/ml/maplethemebox/user/todo/del/list")
    suspend fun delToDoList(@Body toDoDelListRequest: ToDoDelListRequest) : Response<Any>

    @POST("/ml/maplethemebox/user/todo/sort/set")
    suspend fun setSortTodo(@Body toDoDelRequest: ToDoSetSortRequest) : Response<Any>

    @POST("/ml/maplethemebox/user/todo/stat/get")
    suspend fun getStatisticsData(@Body todoStatisticsRequest: TodoStatisticsRequest) : Response<TodoStatistics?>
}
