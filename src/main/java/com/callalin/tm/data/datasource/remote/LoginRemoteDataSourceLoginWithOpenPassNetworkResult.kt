package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.LoginApi
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.OpenPassRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

private suspend fun loginWithOpenPassNetworkResult(
    loginApi: LoginApi,
    commonRequest: CommonRequest,
    tmUid: String,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): User {
    // Copies every CommonRequest field one by one. timeOffset is read from TimeUtil at call time,
    // and firstContact is sent as firstContactApp.
    val openPassRequest = OpenPassRequest(
        tmUid = tmUid,
        timeOffset = TimeUtil.getBiasMinutes(),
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
        firstContactApp = commonRequest.firstContact,
        testAuth = commonRequest.testAuth,
    )
    val response = loginApi.loginWithOpenPass(openPassRequest)
    code.element = response.code
    message.element = response.message
    return response.data
}
