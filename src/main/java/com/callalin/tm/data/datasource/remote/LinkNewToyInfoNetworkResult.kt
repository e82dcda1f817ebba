package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.LinkNewToyInfoRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request, stores the response code and message in the given refs and returns the response data.
internal suspend fun LoginRemoteDataSource.linkNewToyInfoNetworkResult(commonRequest: CommonRequest, previousAccessId: String, previousSecretKey: String, code: Ref.IntRef, message: Ref.ObjectRef<String>): User? {
    // The old credentials go in previousAccessId and previousSecretKey, while accessId and
    // secretKey still come from commonRequest, so the request carries both pairs.
    val response: Response<User?> = loginApi.linkNewToyInfo(
        LinkNewToyInfoRequest(
            previousAccessId = previousAccessId,
            previousSecretKey = previousSecretKey,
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

    // Set only after the call returns. If it throws, the refs keep their prior values.
    code.element = response.code
    message.element = response.message

    // Data may be null, and the refs hold the code and message describing why.
    return response.data
}
