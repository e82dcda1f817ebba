package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.model.MyRoomPublicScopeContent
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.widget.MyRoomPublicScopeRequest
import com.callalin.tm.data.type.RoomPublicScopeType
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

// Sends the request and hands the server's code and message back through the refs.
suspend fun WidgetRemoteDataSource.setMyRoomPublicScopeNetworkResult(
    myRoomPublicScopeType: RoomPublicScopeType,
    commonRequest: CommonRequest,
    code: Ref.IntRef,
    message: Ref.ObjectRef<String>
): MyRoomPublicScopeContent {
    // The scope is sent as its type value inside a content object. This goes to userConfApi, while
    // the other calls here use widgetApi or commentApi.
    val response = userConfApi.setMyRoomPublicScope(
        MyRoomPublicScopeRequest(
            content = MyRoomPublicScopeContent(type = myRoomPublicScopeType.type),
            lbias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmversion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            toycountrycode  = commonRequest.toycountrycode,
            language = commonRequest.language,
            accesstoken = commonRequest.accessId,
            secrettoken = commonRequest.secretKey,
            firstcontact = commonRequest.firstContact,
            test_auth = commonRequest.testAuth
        )
    )
    // The refs are written before the data is returned, so the caller can check the code as soon
    // as this function resumes.
    code.element = response.code
    message.element = response.message
    return response.data
}
