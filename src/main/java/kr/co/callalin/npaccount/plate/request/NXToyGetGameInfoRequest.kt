/*
 * Builds the request for the game's rating information: a POST to /sdk/getGameInfo.nx, sent with
 * the session's auth credential and NXToyCryptoType.NONE for both crypto arguments.
 */
package kr.co.callalin.npaccount.plate.request

import com.callalin.core.requestpostman.constants.NXToyCryptoType
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyBoltRequest
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.plate.result.NXToyGameInfoResult

/**
 * Asks for the game's rating information, as the current session.
 */
internal class NXToyGetGameInfoRequest : NXToyBoltRequest(
    NXToySessionManager.getInstance().getAuthRequestCredential(),
    NXToyCryptoType.NONE,
    NXToyCryptoType.NONE
) {
    init {
        addPathToHttpURL("/sdk/getGameInfo.nx")
        // The body is an empty map: the request sends no parameters.
        setMessageBody(mapOf<String, Any>())
        setMethod(NXToyRequestMethod.POST)
        // The response is read into NXToyGameInfoResult, whose ResultSet holds the rating fields.
        setResultClass(NXToyGameInfoResult::class.java)
    }
}
