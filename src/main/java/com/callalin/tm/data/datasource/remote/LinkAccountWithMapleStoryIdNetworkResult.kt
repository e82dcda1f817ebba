package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.LoginWithMapleStoryIdRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request, stores the response code and message in the given refs and returns the response data.
internal suspend fun LoginRemoteDataSource.linkAccountWithMapleStoryIdNetworkResult(commonRequest: CommonRequest, mapleStoryId: String, mapleStoryPassword: String, code: Ref.IntRef, message: Ref.ObjectRef<String>): User? {
    // The MapleStory id travels in the email field and the password in passwd. The remaining
    // device and session fields come from commonRequest.
    val response: Response<User?> = loginApi.linkAccountWithMapleStoryId(
            LoginWithMapleStoryIdRequest(
                    email = mapleStoryId,
                    passwd = mapleStoryPassword,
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

    // code and message are set before data is returned, so a null result can still be explained
    // through the refs.
    code.element = response.code
    message.element = response.message

    // Data may be null, and the code ref is what tells the outcome.
    return response.data
}
