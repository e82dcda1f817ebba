/*
 * Callback that receives the complete cached account list after every cache change.
 */
package kr.co.callalin.npaccount.auth.inappaccount

import kr.co.callalin.npaccount.auth.account.NPInAppAccountInfo

interface NPInAppAccountObserver {
    fun didChangeCache(accountInfoList: List<NPInAppAccountInfo>)
}
