package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.LoginApi
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.UnlinkAccountRequest
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

private suspend fun unlinkAccountNetworkResult(
    loginApi: LoginApi,
    commonRequest: CommonRequest,
    linkType: Long,
    linkUid: String,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): User {
    // linkType and linkUid are sent as unlinkType and unlinkId. The other fields are copied from
    // CommonRequest, with timeOffset read at call time.
    val unlinkAccountRequest = UnlinkAccountRequest(
        unlinkType = linkType,
        unlinkId = linkUid,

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
    val response = loginApi.unlinkAccount(unlinkAccountRequest)
    // Set code and message before returning data so the caller can read them through the Ref
    // holders.
    code.element = response.code
    message.element = response.message
    return response.data
}
