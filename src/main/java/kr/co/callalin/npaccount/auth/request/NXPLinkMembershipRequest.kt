/*
 * Builds a POST to /sdk/linkMembership.nx pairing the current member ID with a previous account's
 * guid and member ID, parsed as NXPLinkMembershipResponse.
 */
package kr.co.callalin.npaccount.auth.request

import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyGWBoltRequest
import kr.co.callalin.npaccount.auth.result.NXPLinkMembershipResponse

internal class NXPLinkMembershipRequest(
    memberID: String, // 현재 계정의 멤버 ID
    memType: Int,
    prevGuid: String,
    prevMemberID: String
): NXToyGWBoltRequest() {
    init {
        addPathToHttpURL("/sdk/linkMembership.nx")
        // Keys spell Id in lower case (memberId, prevMemberId) while the parameters use ID;
        // memType goes out as an Int.
        setMessageBody(mapOf(
            "memberId" to memberID,
            "memType" to memType,
            "prevGuid" to prevGuid,
            "prevMemberId" to prevMemberID
        ))
        setMethod(NXToyRequestMethod.POST)
        setResultClass(NXPLinkMembershipResponse::class.java)
    }
}
