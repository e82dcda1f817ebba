package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.LoginApi
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CommonRequest
import kotlin.jvm.internal.Ref

private suspend fun logInToGuestModeNetworkResult(
    loginApi: LoginApi,
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): User {
    // code and message go out through the Ref holders because the return value carries only the
    // data.
    val response = loginApi.logInToGuestMode(commonRequest)
    // Code and message are written before data is read, so the caller's holders are set when data
    // comes back.
    code.element = response.code
    message.element = response.message
    return response.data
}
