/*
 * Runs one order state for real and records it. Around state.process() it writes debug logs, sends
 * a structured NX log record and notifies NUIStoreBillingProcessor, once before and once after. It
 * then copies the state's status into the transaction. Each instance takes a serial number from a
 * counter shared by all instances, which ties the log lines of one order together. processFail
 * takes the same path as process.
 */
package com.callalin.platform.ui.store.billing.order.process

import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.store.NUIStoreBillingProcessor
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.billing.order.state.interfaces.NUIOrderState
import com.callalin.platform.ui.store.model.NUIStoreMutableTransaction

internal class NUIOrderRealStateHandler(override var transaction: NUIStoreMutableTransaction, val requestAPIType:String) :
    NUIOrderStateHandler {

    /**
     * The counter starts at 1111 and is shared across instances, so the first handler gets 1111,
     * the second 1112, and so on.
     */
    private companion object {
        private var globalSerialNumberCounter: UInt = 1111u

        /**
         * Returns the current value and then increments it; UInt addition wraps to 0 past its
         * maximum.
         */
        fun generateSerialNumber(): UInt {
            val newValue = globalSerialNumberCounter
            globalSerialNumberCounter += 1u
            return newValue
        }
    }

    private val loggerSerialNumber = generateSerialNumber()

    /**
     * Puts "N/A" in place of null optional fields, so those keys always carry a string.
     */
    private fun getOrNA(value: String?): String {
        return value ?: "N/A"
    }

    /**
     * Sends one JSON record tagged "TOY_Billing_Order". processState names the phase, such as
     * "WILL_" or "DID_" followed by the state name.
     */
    private fun sendNXLog(processState: String) {
        // One map per payment product. availableQuantity, multiQuantityEnabled and restricted are
        // turned into strings through templates, while quantity keeps its own type.
        val productArray = transaction.paymentProducts.map { product ->
            mapOf(
                "product_id" to product.productId,
                "quantity" to product.quantity,
                "product_name" to getOrNA(product.name),
                "price" to getOrNA(product.price),
                "discount_flag" to getOrNA(product.discountFlag),
                "product_meta" to getOrNA(product.meta),
                "product_type" to product.productType.rawValue,
                "available_quantity" to "${product.availableQuantity}",
                "multi_quantity_enabled" to "${product.multiQuantityEnabled}",
                "restricted" to "${product.restricted}"
            )
        }

        // Both branches build the same keys and differ only in the last four. Here error_code is
        // the error's code, null description and reason become "", and the underlying error is
        // logged as base64 of its toString().
        val responseParams = transaction.error?.let {
            mapOf(
                "request_sdk_api" to requestAPIType,
                "serial_order_number" to loggerSerialNumber.toString(),
                "product_array" to productArray,
                "process_state" to processState,
                "transaction_type" to transaction.billingPlanType.toString(),
                "transaction_status" to (transaction.status.rawValue),
                "transaction_status_name" to transaction.status,
                "transaction_status_histories" to transaction.statusHistories,
                "stamp_id" to transaction.stampId,
                "purchase_data" to transaction.purchaseData,
                "stamp_payload" to transaction.stampPayload,
                "game_meta" to transaction.meta,
                "service_payload" to transaction.servicePayload,
                "present_flag" to getOrNA(transaction.presentFlag),
                "present_meta" to getOrNA(transaction.presentMeta),
                "inflow_path" to getOrNA(transaction.inflowPath),
                "cart_id" to getOrNA(transaction.cartId),
                "vendor_country_code" to transaction.vendorCountryCode,
                "error_code" to (transaction.error?.code ?: 0),
                "error_message" to transaction.error?.errorDescription.orEmpty(),
                "failure_reason" to transaction.error?.failureReason.orEmpty(),
                "underlying_error" to (transaction.error?.underlyingError?.let {
                    // to base64
                    it.toString().base64EncodeStr()
                }.orEmpty())
            )
        } ?: run {
            // With no error the four error fields are fixed at 0 and empty strings, so the record
            // has the same shape either way.
            mapOf(
                "request_sdk_api" to requestAPIType,
                "serial_order_number" to loggerSerialNumber.toString(),
                "product_array" to productArray,
                "process_state" to processState,
                "transaction_type" to transaction.billingPlanType.toString(),
                "transaction_status" to (transaction.status.rawValue),
                "transaction_status_name" to transaction.status,
                "transaction_status_histories" to transaction.statusHistories,
                "stamp_id" to transaction.stampId,
                "purchase_data" to transaction.purchaseData,
                "stamp_payload" to transaction.stampPayload,
                "game_meta" to transaction.meta,
                "service_payload" to transaction.servicePayload,
                "present_flag" to getOrNA(transaction.presentFlag),
                "present_meta" to getOrNA(transaction.presentMeta),
                "inflow_path" to getOrNA(transaction.inflowPath),
                "cart_id" to getOrNA(transaction.cartId),
                "vendor_country_code" to transaction.vendorCountryCode,
                "error_code" to 0,
                "error_message" to "",
                "failure_reason" to "",
                "underlying_error" to ""
            )
        }
        val jsonString = NXPJsonUtil.toJsonString(responseParams)
        NXPNXLog.sendNXLog("TOY_Billing_Order", jsonString)
    }

    /**
     * The WILL log and willProcess see the transaction before the state runs. The status is copied
     * only after state.process() returns, so the DID log and didProcess see the new status. If the
     * state throws, the status is unchanged and neither the DID record nor didProcess happens.
     */
    override suspend fun process(state: NUIOrderState) {
        NUIStoreLog.dd("[Billing#${loggerSerialNumber}] ${state.stateName} will process.")
        NUIStoreLog.dd("transaction:${transaction}")
        sendNXLog("WILL_${state.stateName}")
        NUIStoreBillingProcessor.willProcess(state.status, transaction.get())
        state.process()
        transaction.status = state.status
        NUIStoreLog.dd("[Billing#${loggerSerialNumber}] ${state.stateName} did process.")
        sendNXLog("DID_${state.stateName}")
        NUIStoreBillingProcessor.didProcess(state.status, transaction.get())
    }

    /**
     * Fail states get the same logging, notifications and status update as any other state.
     */
    override suspend fun processFail(state: NUIOrderState) {
        process(state)
    }
}
