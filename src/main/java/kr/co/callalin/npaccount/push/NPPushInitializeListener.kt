package kr.co.callalin.npaccount.push

/**
 * Push Initialize Result Listener
 */
interface NPPushInitializeListener {
    /**
     * Push Initialize Result Listener
     */
    fun onResult(result: NPPushInitializeResult)
}
