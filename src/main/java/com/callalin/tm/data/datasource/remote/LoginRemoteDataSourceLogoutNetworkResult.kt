package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.internet.api.LoginApi
import com.callalin.tm.data.model.request.CommonRequest
import kotlin.jvm.internal.Ref

private suspend fun logoutNetworkResult(
    loginApi: LoginApi,
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): Any? {
    // data is typed Any? here, so callers must not assume a User or a non-null value.
    val response = loginApi.logout(commonRequest)
    code.element = response.code
    message.element = response.message
    return response.data
}
