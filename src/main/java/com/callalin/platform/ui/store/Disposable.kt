/*
 * A one-method contract: implementers put all their teardown in dispose().
 */
package com.callalin.platform.ui.store

/**
 * Releases what the object holds (store connections, cached clients) so that it can be built
 * afresh.
 */
interface Disposable {
    fun dispose()
}
