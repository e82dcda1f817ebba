package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.LoginWithToyRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request, stores the response code and message in the given refs and returns the response data.
internal suspend fun LoginRemoteDataSource.linkAccountWithToyNetworkResult(commonRequest: CommonRequest, code: Ref.IntRef, message: Ref.ObjectRef<String>): User? {
    // uid is not a parameter but is read from the stored toy user. toLong() throws
    // NumberFormatException if nexonSn is not a decimal number, and this happens before any
    // request is sent.
    val response: Response<User?> = loginApi.linkAccountWithToy(
            LoginWithToyRequest(
                    uid = toyLocalDataSource.getToyUserValue().nexonSn.toLong(),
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

    // The refs are updated only after a response arrives. Any throw above leaves them as the
    // caller set them.
    code.element = response.code
    message.element = response.message

    return response.data
}
