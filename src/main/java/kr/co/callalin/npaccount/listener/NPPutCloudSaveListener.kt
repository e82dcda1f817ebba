/*
 * Callback interface that receives the outcome of storing a cloud save.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.games.result.NPPutCloudSaveResult

public interface NPPutCloudSaveListener {
    public fun onResult(result: NPPutCloudSaveResult)
}
