package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.ToDoApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.response.TMToDoTagList
import com.callalin.tm.data.model.response.ToDo
import com.callalin.tm.data.model.response.ToDoInfo
import com.callalin.tm.data.model.response.ToDoResult
import com.callalin.tm.data.model.response.ToDoTag
import com.callalin.tm.data.model.todo.TodoStatistics
import com.callalin.tm.data.type.FirstContactType
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

class ToDoRemoteDataSource @Inject constructor(
    private val toDoApi: ToDoApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val localeManager: LocaleManager
) {


    suspend fun setToDo(
        toDo:ToDo
    ): NetworkResult<ToDoResult> {
        // The parameters are built before the API call. TimeoutCancellationException is a
        // CancellationException, so catching it here keeps a slow parameter lookup from escaping
        // as a coroutine cancellation.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            // This returns from setToDo itself, so the API is never called when the parameters
            // time out. The error code comes from
            // NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        // The -1 and empty defaults remain if the block throws before a response arrives, and
        // getAfterNetworkResult receives them unchanged.
        var code = -1L
        var message = ""
        val networkResult : NetworkResult<ToDoResult> =
            handleNetworkResult {
                val response = toDoApi.setToDo(request,toDo)
                // The block can only return the payload, so the server code and message are passed
                // out through these captured vars.
                code = response.code
                message = response.message
                response.data
            }

        // The captured code and message are read only after handleNetworkResult returns, so they
        // hold whatever the block reached.
        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun getToDoList(
        toDoReq:Int
    ): NetworkResult<ToDoInfo> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        var code = -1L
        var message = ""
        val networkResult : NetworkResult<ToDoInfo> =
            handleNetworkResult {
                val response = toDoApi.getToDoList(request,toDoReq)
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * The ids go to the server in list order. An empty list is sent as is.
     */
    suspend fun setSortToDo(
        toDoIdList: List<Long>
    ): NetworkResult<Any> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        var code = -1L
        var message = ""
        val networkResult : NetworkResult<Any> =
            handleNetworkResult {
                val response = toDoApi.setSortToDo(request,toDoIdList)
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * This removes a single item by id. delToDoList handles many ids in one request.
     */
    suspend fun delToDo(
        toDoId: Long
    ): NetworkResult<Any> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        var code = -1L
        var message = ""
        val networkResult : NetworkResult<Any> =
            handleNetworkResult {
                val response = toDoApi.delToDo(request,toDoId)
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * The id list is forwarded unchanged, with no duplicate or empty check.
     */
    suspend fun delToDoList(
        toDoIdList: List<Long>
    ): NetworkResult<Any> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        var code = -1L
        var message = ""
        val networkResult : NetworkResult<Any> =
            handleNetworkResult {
                val response = toDoApi.delToDoList(request,toDoIdList)
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun setToDoTag(
        toDoTag:ToDoTag
    ): NetworkResult<ToDoTag> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        var code = -1L
        var message = ""
        val networkResult : NetworkResult<ToDoTag> =
            handleNetworkResult {
                val response = toDoApi.setToDoTag(request,toDoTag)
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * On success the payload is a TMToDoTagList, not the removed tag.
     */
    suspend fun delToDoTag(
        tagId:Int
    ): NetworkResult<TMToDoTagList> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        var code = -1L
        var message = ""
        val networkResult : NetworkResult<TMToDoTagList> =
            handleNetworkResult {
                val response = toDoApi.delToDoTag(request,tagId)
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

    /**
     * Unlike the other methods, this one has no separate timeout branch.
     */
    suspend fun getToDoTagList(): NetworkResult<TMToDoTagList> {
        var code = -1L
        var message = ""
        // The common request is fetched inside the network call here, so a timeout is handled there
        val networkResult : NetworkResult<TMToDoTagList> =
            handleNetworkResult {
                val response = toDoApi.getToDoTagList(
                    commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
                )
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

    suspend fun getStatisticsData(
        baseTime:Long
    ): NetworkResult<TodoStatistics> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, resultCode = resultCode)
        }

        var code = -1L
        var message = ""
        val networkResult : NetworkResult<TodoStatistics> =
            handleNetworkResult {
                val response = toDoApi.getStatisticsData(request,baseTime)
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message)
    }

}
