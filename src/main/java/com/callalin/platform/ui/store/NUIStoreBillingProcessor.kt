/*
 * Tells registered observers about a transaction before and after it is processed. add, remove and
 * removeAll are submitted to a single-thread executor, so they run asynchronously and in
 * submission order. willProcess and didProcess walk the list directly on the caller's thread.
 */
package com.callalin.platform.ui.store

import com.callalin.platform.ui.store.model.NUIStoreTransaction
import com.callalin.platform.ui.store.model.NUIStoreTransactionStatus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/*
* 거래 처리 전/후 상태를 등록된 Observer 에게 알린다.
* Observer 목록의 추가/삭제는 단일 스레드 executor 에서 처리한다.
* */
internal object NUIStoreBillingProcessor {
    interface Observer {
        fun didProcess(status: NUIStoreTransactionStatus, transaction: NUIStoreTransaction)
        fun willProcess(status: NUIStoreTransactionStatus, transaction: NUIStoreTransaction)
    }
    private val observers: MutableList<Observer> = ArrayList()
    /**
     * Each `?.` call skips the registration change whenever this is null.
     */
    private var executor: ExecutorService? = Executors.newSingleThreadExecutor()
    fun add(observer: Observer) {
        executor?.submit {
            // The duplicate check uses contains, which compares with equals, while remove compares
            // by identity.
            if (observers.contains(observer)) {
                NUIStoreLog.dd("already append in observers.")
                return@submit
            }
            observers.add(observer)
        }
    }
    fun remove(observer: Observer) {
        executor?.submit {
            observers.removeAll { it === observer }
        }
    }
    fun removeAll() {
        executor?.submit {
            observers.removeAll { true }
        }
    }
    fun willProcess(status: NUIStoreTransactionStatus, transaction: NUIStoreTransaction) {
        // copy() is called once per notification, and that one result goes to every observer.
        val tx = transaction.copy()
        observers.forEach { it.willProcess(status, tx) }
    }
    fun didProcess(status: NUIStoreTransactionStatus, transaction: NUIStoreTransaction) {
        val tx = transaction.copy()
        observers.forEach { it.didProcess(status, tx) }
    }
}
