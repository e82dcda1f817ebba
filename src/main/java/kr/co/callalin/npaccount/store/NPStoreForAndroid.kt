package kr.co.callalin.npaccount.store

/**
 * The store calls of NPStoreInterface plus release of the store's resources.
 */
interface NPStoreForAndroid : NPStoreInterface {
    /**
     * Releases the store connection. initializeIAP must run again before the next store call.
     */
    fun dispose()
}
