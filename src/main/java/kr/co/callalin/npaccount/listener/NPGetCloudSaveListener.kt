/*
 * Callback interface that receives the outcome of fetching one cloud save.
 */
package kr.co.callalin.npaccount.listener

import kr.co.callalin.npaccount.games.result.NPGetCloudSaveResult

public interface NPGetCloudSaveListener {
    public fun onResult(result: NPGetCloudSaveResult)
}
