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
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.ToDoDelListRequest
import com.callalin.tm.data.model.request.ToDoDelRequest
import com.callalin.tm.data.model.request.ToDoDelTagRequest
import com.callalin.tm.data.model.request.ToDoListRequest
import com.callalin.tm.data.model.request.ToDoSetRequest
import com.callalin.tm.data.model.request.ToDoSetSortRequest
import com.callalin.tm.data.model.request.ToDoSetToDoTagRequest
import com.callalin.tm.data.model.todo.TodoStatisticsRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Holds no mutable state of its own. Each call asks CommonRequestDataManager for its CommonRequest
 * again, so the public methods can be called in any order.
 */
class ToDoRemoteDataSource @Inject constructor(
    private val toDoApi: ToDoApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val localeManager: LocaleManager
) {


    suspend fun setToDo(
        toDo:ToDo
    ): NetworkResult<ToDoResult> {
        // Because the parameters are fetched outside handleNetworkResult, a timeout here ends the
        // call with TIMEOUT_CANCELLATION_EXCEPTION and no request reaches the API.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            // The Error carries the enum's own code as its numeric code, so callers can match on
            // either the number or networkResultCode.
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        // These Ref holders let setToDoNetworkResult write the server's code and message back into
        // this frame. If the API call throws before the helper assigns them, they keep -1 and the
        // empty string, so getAfterNetworkResult then sees code -1.
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult : NetworkResult<ToDoResult?> =
            handleNetworkResult {
                setToDoNetworkResult(request, toDo, code, message)
            }

        // The cast only changes the static type: generics are erased, so it performs no runtime
        // check on the payload.
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<ToDoResult>
    }

    suspend fun getToDoList(
        toDoReq:Int
    ): NetworkResult<ToDoInfo> {
        // Same timeout rule as setToDo: a timed-out parameter fetch returns an Error before any
        // request is built.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        // code and message start at -1 and empty, and are overwritten only when getToDoListResult
        // receives a response.
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult : NetworkResult<ToDoInfo?> =
            handleNetworkResult {
                getToDoListResult(request, toDoReq, code, message)
            }

        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<ToDoInfo>
    }

    /**
     * Sends a new ordering of to-dos as a list of ids. The list is handed to the request
     * unchanged, with no check for empty or duplicate ids.
     */
    suspend fun setSortToDo(
        toDoIdList: List<Long>
    ): NetworkResult<Any> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        // The payload is typed Any? because the helper returns response.data untyped.
        val networkResult : NetworkResult<Any?> =
            handleNetworkResult {
                setSortToDoNetworkResult(request, toDoIdList, code, message)
            }

        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<Any>
    }

    /**
     * Deletes a single to-do by id through delToDoResult; the payload is untyped.
     */
    suspend fun delToDo(
        toDoId: Long
    ): NetworkResult<Any> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult : NetworkResult<Any?> =
            handleNetworkResult {
                delToDoResult(request, toDoId, code, message)
            }

        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<Any>
    }

    suspend fun delToDoList(
        toDoIdList: List<Long>
    ): NetworkResult<Any> {
        // The parameters are fetched before any work, so a timeout produces an Error result
        // without calling delToDoListResult.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult : NetworkResult<Any?> =
            handleNetworkResult {
                delToDoListResult(request, toDoIdList, code, message)
            }

        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<Any>
    }

    suspend fun setToDoTag(
        toDoTag:ToDoTag
    ): NetworkResult<ToDoTag> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult : NetworkResult<ToDoTag?> =
            handleNetworkResult {
                setToDoTagNetworkResult(request, toDoTag, code, message)
            }

        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<ToDoTag>
    }

    /**
     * Deletes a tag by id; the result is typed as a TMToDoTagList taken from the response data.
     */
    suspend fun delToDoTag(
        tagId:Int
    ): NetworkResult<TMToDoTagList> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult : NetworkResult<TMToDoTagList?> =
            handleNetworkResult {
                delToDoTagResult(request, tagId, code, message)
            }

        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<TMToDoTagList>
    }

    /**
     * Fetches the tag list without building a separate request type: the CommonRequest itself is
     * the API argument.
     */
    suspend fun getToDoTagList(): NetworkResult<TMToDoTagList> {
        // Plain vars work here because the lambda captures them directly. Kotlin boxes captured
        // mutable locals, so writes made inside the block are visible at the return line.
        var code = -1L
        var message = ""
        // The common request is fetched inside the network call here, so a timeout is handled there
        val networkResult : NetworkResult<TMToDoTagList?> =
            handleNetworkResult {
                // code and message are set only after getToDoTagList returns. If either the
                // parameter fetch or the API call throws, getAfterNetworkResult receives -1 and an
                // empty message.
                val response = toDoApi.getToDoTagList(
                    commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
                )
                code = response.code
                message = response.message
                response.data
            }

        return getAfterNetworkResult(networkResult, code, message) as NetworkResult<TMToDoTagList>
    }

    suspend fun getStatisticsData(
        baseTime:Long
    ): NetworkResult<TodoStatistics> {
        // The timeout is handled before the block, as in the other wrappers, so
        // getStatisticsDataResult always receives a ready CommonRequest.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val resultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(resultCode.code, networkResultCode = resultCode)
        }

        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult : NetworkResult<TodoStatistics?> =
            handleNetworkResult {
                getStatisticsDataResult(request, baseTime, code, message)
            }

        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<TodoStatistics>
    }

    /**
     * The helpers below are public and take the CommonRequest from the caller, so they run with
     * parameters that were already fetched. Each helper writes code and message and then returns
     * response.data, which may be null.
     */
    suspend fun setToDoNetworkResult(
        commonRequest: CommonRequest,
        toDo: ToDo,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): ToDoResult? {
        // Named arguments tie each CommonRequest field to its slot. bias is read from
        // TimeUtil.getBiasMinutes() each time a request is built, not cached.
        val response = toDoApi.setToDo(
            ToDoSetRequest(
                toDo = toDo,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // Assigned only after setToDo returns; if that call throws, the caller's defaults of -1
        // and an empty message remain.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    suspend fun getToDoListResult(
        commonRequest: CommonRequest,
        toDoReq: Int,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): ToDoInfo? {
        val response = toDoApi.getToDoOList(
            ToDoListRequest(
                toDoReq,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // The server's result code and message go back to the caller through the refs.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    suspend fun setSortToDoNetworkResult(
        commonRequest: CommonRequest,
        toDoIdList: List<Long>,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Any? {
        val response = toDoApi.setSortTodo(
            ToDoSetSortRequest(
                toDoSort = toDoIdList,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // Written after the response arrives and before returning, so the caller reads them only
        // once handleNetworkResult's block has finished.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    suspend fun delToDoResult(
        commonRequest: CommonRequest,
        toDoId: Long,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Any? {
        val response = toDoApi.delToDo(
            ToDoDelRequest(
                toDoId,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // The server's result code and message go back to the caller through the refs.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    suspend fun delToDoListResult(
        commonRequest: CommonRequest,
        toDoIdList: List<Long>,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Any? {
        val response = toDoApi.delToDoList(
            ToDoDelListRequest(
                toDoIdList,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // The server's result code and message go back to the caller through the refs.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    suspend fun setToDoTagNetworkResult(
        commonRequest: CommonRequest,
        toDoTag: ToDoTag,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): ToDoTag? {
        // The tag goes in tagInfo; the remaining fields mirror the other named-argument builders.
        val response = toDoApi.setToDoTag(
            ToDoSetToDoTagRequest(
                tagInfo = toDoTag,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )
        // Left at the caller's defaults if setToDoTag throws.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    suspend fun delToDoTagResult(
        commonRequest: CommonRequest,
        tagId: Int,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): TMToDoTagList? {
        // Positional, with the Int tagId in the first slot; the remaining order matches the other
        // positional builders.
        val response = toDoApi.delToDoTag(
            ToDoDelTagRequest(
                tagId,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // The server's result code and message go back to the caller through the refs.
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * baseTime is passed through untouched; no unit or range check is done here.
     */
    suspend fun getStatisticsDataResult(
        commonRequest: CommonRequest,
        baseTime: Long,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): TodoStatistics? {
        val response = toDoApi.getStatisticsData(
            TodoStatisticsRequest(
                baseTime,
                TimeUtil.getBiasMinutes(),
                commonRequest.uuid,
                commonRequest.adidoridfa,
                commonRequest.appsetidoridfv,
                commonRequest.npacode,
                commonRequest.ngsmtoken,
                commonRequest.ngsmVersion,
                commonRequest.device,
                commonRequest.market,
                commonRequest.toycountrycode,
                commonRequest.language,
                commonRequest.accessId,
                commonRequest.secretKey,
                commonRequest.firstContact,
                commonRequest.testAuth
            )
        )

        // The server's result code and message go back to the caller through the refs.
        code.element = response.code
        message.element = response.message
        return response.data
    }
}
