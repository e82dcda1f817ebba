package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CheckTmUidAndLogoutRequest
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request, stores the response code and message in the given refs and returns the whole response.
internal suspend fun LoginRemoteDataSource.checkTmUidNetworkResult(commonRequest: CommonRequest, tmUid: String, code: Ref.IntRef, message: Ref.ObjectRef<String>): Response<Any> {
    // tmUid goes in the uid field. Every other field is copied from commonRequest, and biasMinutes
    // is taken when the request is built.
    val response: Response<Any> = loginApi.checkTmUid(
            CheckTmUidAndLogoutRequest(
                    uid = tmUid,
                    biasMinutes = TimeUtil.getBiasMinutes(),
                    uuid = commonRequest.uuid,
                    adidoridfa = commonRequest.adidoridfa,
                    appsetidoridfv = commonRequest.appsetidoridfv,
                    npacode = commonRequest.npacode,
                    ngsmtoken = commonRequest.ngsmtoken,
                    ngsm_version = commonRequest.ngsmVersion,
                    device = commonRequest.device,
                    market = commonRequest.market,
                    toycountrycode = commonRequest.toycountrycode,
                    language = commonRequest.language,
                    accessId = commonRequest.accessId,
                    secretKey = commonRequest.secretKey,
                    firstContact = commonRequest.firstContact,
                    test_auth = commonRequest.testAuth
            )
    )

    // Written only once the call has returned, so an exception from loginApi leaves both refs
    // untouched.
    code.element = response.code
    message.element = response.message

    // The full response is returned, so callers can read its data as well as the copied code and
    // message.
    return response
}
