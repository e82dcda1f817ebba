/*
 * Sends log data to two remote log APIs: raw request bodies go unchanged to one, while
 * dynamic-link events go to the other with shared device and account parameters attached. On the
 * dynamic-link path, the common parameters are fetched first, then copied into a request together
 * with the local time bias.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.NxLogApi
import com.callalin.tm.data.internet.api.TMNxLogApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.DynamiclinkRequest
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil
import javax.inject.Inject
import okhttp3.RequestBody

class NxLogRemoteDataSource @Inject
constructor(
    private val nxLogApi: NxLogApi,
    private val tmNxLogApi: TMNxLogApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {

    // The body is forwarded unchanged, without the common parameters that the dynamic-link path
    // adds.
    suspend fun sendLog(body: RequestBody) {
        nxLogApi.sendLog(body)
    }

    // 다이나믹링크 로그 수집을 목적으로 만들어진 로그 API
    suspend fun setDynamiclinkLog(linktype: Int, linkparam: String) {
        val commonRequest: CommonRequest =
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.NXLOG_TRUE)

        // Every field except linktype, linkparam and bias is copied from the common parameters, so
        // a new field there must also be copied here to be sent.
        val request = DynamiclinkRequest(
            linktype = linktype,
            linkparam = linkparam,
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
            testAuth = commonRequest.testAuth,
        )
        tmNxLogApi.setDynamicLinkLog(request)

    }

}
