package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.request.ChangeCodiRequest
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.widget.ChangeCodiResult
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Returns only the response payload. The response code and message come back through code and
 * message, so read code too, because a null result alone says nothing about the status.
 */
internal suspend fun WidgetRemoteDataSource.changeCodiNetworkResult(
    commonRequest: CommonRequest,
    isChoiceMapleCharacter: Boolean,
    code: Ref.LongRef,
    message: Ref.ObjectRef<String>
): ChangeCodiResult? {
    val response = widgetApi.changeCodi(
        ChangeCodiRequest(
            isChoiceMapleCharacter,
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
    // If changeCodi throws, these lines never run and code and message keep whatever the caller
    // put in them.
    code.element = response.code
    message.element = response.message
    return response.data
}
