package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.CheckNexonSnAndLogoutRequest
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request, stores the response code and message in the given refs and returns the whole response.
internal suspend fun LoginRemoteDataSource.checkNexonSnAndLogoutNetworkResult(commonRequest: CommonRequest, nexonSn: String, code: Ref.IntRef, message: Ref.ObjectRef<String>): Response<Any> {
    // The server receives nexonSn as uid. biasMinutes is read when the request is built, so each
    // call carries the offset current at that moment.
    val response: Response<Any> = loginApi.checkNexonSnAndLogout(
        CheckNexonSnAndLogoutRequest(
            uid = nexonSn,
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

    // The refs are written only after the suspend call returns. If loginApi throws, they keep
    // whatever values the caller put in them.
    code.element = response.code
    message.element = response.message

    // Returns the whole response, not just its data.
    return response
}
