package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.EditProfileRequest
import com.callalin.tm.data.model.widget.EditProfileResult
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Sends the whole profile with the shared request fields and returns the result. code and message
 * are filled from the same response.
 */
internal suspend fun WidgetRemoteDataSource.editProfileNetworkResult(
    profile: Profile, commonRequest: CommonRequest, code: Ref.LongRef, message: Ref.ObjectRef<String>
): EditProfileResult? {
    // ngsmVersion from commonRequest goes out as version, as in the other widget requests.
    val response = widgetApi.editProfile(
        EditProfileRequest(
            profile,
            bias = TimeUtil.biasMinutes,
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            version = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            toycountrycode = commonRequest.toycountrycode,
            language = commonRequest.language,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            firstContact = commonRequest.firstContact,
            testAuth = commonRequest.testAuth
        )
    )
    // These are set before returning, so code and message describe the same response whose data is
    // returned.
    code.element = response.code
    message.element = response.message
    return response.data
}
