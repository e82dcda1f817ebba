/*
 * Callback interface that receives the outcome of deleting a cloud save.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.games.result.NPDeleteCloudSaveResult

public interface NPDeleteCloudSaveListener {
    public fun onResult(result: NPDeleteCloudSaveResult)
}
